/*
 * Reads sheet.xml once, on the first getSprite or init call, and records the pixel rectangles of
 * seven named regions so other classes can cut them from the sheet texture. loadSheet walks each
 * SubTexture element and stores a Rectangle only when the element's name matches one of seven file
 * names, each in a fixed slot from 0 to 6. getSprite returns those slots by index.
 */
package ru.prideto.mike;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;

public class SpriteAtlas {

    static SpriteAtlas instance;

    /**
     * The array has ten slots, but only 0 to 6 are ever filled. A slot stays null when its name is
     * missing from the XML or parsing fails before reaching it.
     */
    Rectangle[] sprites = new Rectangle[10];

    public SpriteAtlas(){
        loadSheet("sheet.xml");
    }

    public static Rectangle getSprite(int i) {
        if (instance == null) init();

        switch (i){
            case 0: return instance.sprites[0];
            case 1: return instance.sprites[1];
            case 2: return instance.sprites[2];
            case 3: return instance.sprites[3];
            case 4: return instance.sprites[4];
            case 5: return instance.sprites[5];
            case 6: return instance.sprites[6];
            // Indices 7 to 9 exist in the array but are rejected here, like any other value
            // outside 0 to 6.
            default: throw new ArrayIndexOutOfBoundsException();
        }
    }

    public static void init() {
        if (instance == null) instance = new SpriteAtlas();
    }

    void loadSheet(String path) {

        InputStream xmlFileStream = Gdx.files.internal(path).read();

        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();

        // try-with-resources on an existing effectively final variable needs Java 9 or later. The
        // stream closes whether or not parsing succeeds.
        try (xmlFileStream) {
            DocumentBuilder builder = documentBuilderFactory.newDocumentBuilder();
            Document document = builder.parse(xmlFileStream);
            document.getDocumentElement().normalize();
            NodeList nodeList = document.getElementsByTagName("SubTexture");

            for (int count = 0; count < nodeList.getLength(); count++) {
                Node nodeEntry = nodeList.item(count);

                if (nodeEntry.getNodeType() == Node.ELEMENT_NODE) {
                    Element element = (Element) nodeEntry;
                    String name = element.getAttribute("name");
                    // A missing or non-numeric attribute makes parseInt throw. The catch below
                    // then ends the whole loop, so later entries are never read.
                    int x = Integer.parseInt(element.getAttribute("x"));
                    int y = Integer.parseInt(element.getAttribute("y"));
                    int w = Integer.parseInt(element.getAttribute("width"));
                    int h = Integer.parseInt(element.getAttribute("height"));

                    // Names outside the seven listed are ignored, and a name that appears twice
                    // keeps its last rectangle.
                    switch (name) {
                        case "enemyBlack1.png": sprites[0] = new Rectangle(x,y,w,h); break;
                        case "enemyRed1.png": sprites[1] = new Rectangle(x,y,w,h); break;
                        case "enemyBlue1.png": sprites[2] = new Rectangle(x,y,w,h); break;
                        case "enemyGreen1.png": sprites[3] = new Rectangle(x,y,w,h); break;
                        case "playerShip1_orange.png": sprites[4] = new Rectangle(x,y,w,h); break;
                        case "laserRed06.png": sprites[5] = new Rectangle(x,y,w,h); break;
                        case "gun01.png": sprites[6] = new Rectangle(x,y,w,h); break;
                    }
                }
            }
        } catch (Exception e) {
            // Errors are only printed, so getSprite can later return null for slots that were
            // never filled.
            e.printStackTrace();
        }
    }
}
