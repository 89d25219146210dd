/*
 * Writes a print template as XML, reads one back, and writes a device record. saveToXml emits an
 * LPAPI root with one Job element and one Page element. serializeLPTo supplies the Job attributes,
 * and each control fills the Page through its own serializeLPTo. XmlFileToHomeTemplateItem parses
 * such a file with DOM and turns the first Job element's attributes into a list item.
 * saveDeivceNameToXml writes a separate DEVICE document. Neither writer closes the stream it is
 * given.
 */
package com.dalbetix.jiayinprint.UtilTools.FileHandle;

import android.util.Xml;

import com.dalbetix.jiayinprint.CTemplateControl.BaseControl;
import com.dalbetix.jiayinprint.DataItem.TemplatePropertyItem;
import com.dalbetix.jiayinprint.home.HomeTemplateItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

public class XmlFileHandle {

    public XmlFileHandle() {
    }

    /**
     * Returns without writing anything when the control list is null or empty or the stream is
     * null. Every exception is printed and swallowed, so a failure midway leaves a partial
     * document in the stream and the caller gets no signal.
     */
    public void saveToXml(ArrayList<BaseControl> baseControls, TemplatePropertyItem root, FileOutputStream os, String saveImage, String backgroudImage) {
        if (baseControls == null || baseControls.size() == 0 || os == null) {
            return;
        }
        XmlSerializer xmlSerializer = Xml.newSerializer();
        try {
            // The serializer gets no indentation setting, so the layout comes from these text
            // nodes: a newline plus one tab per nesting level.
            String space = "\n" + "\t";
            xmlSerializer.setOutput(os, "UTF-8");
            xmlSerializer.startDocument("UTF-8", true);
            xmlSerializer.text("\n");
            xmlSerializer.startTag(null, "LPAPI");
            xmlSerializer.text(space);

            {
                String tabsTimes = space;
                xmlSerializer.startTag(null, "Job");
                // Must run directly after startTag and before any text or child, because the
                // serializer accepts attributes only while the start tag is still open.
                serializeLPTo(xmlSerializer, null, root, saveImage, backgroudImage);


                xmlSerializer.text(tabsTimes + "\t");
                xmlSerializer.startTag(null, "Page");

                for (int i = 0; i < baseControls.size(); i++) {
                    // Each control serializes itself inside Page, in list order, with the prefix
                    // "\n\t\t\t", one tab deeper than the Page tag.
                    baseControls.get(i).serializeLPTo(xmlSerializer, null, tabsTimes + "\t\t");
                }
                xmlSerializer.text(tabsTimes + "\t");
                xmlSerializer.endTag(null, "Page");


                xmlSerializer.text(space);
                xmlSerializer.endTag(null, "Job");
            }
            xmlSerializer.text("\n");
            xmlSerializer.endTag(null, "LPAPI");
            xmlSerializer.endDocument();
            // Pushes buffered output into the stream, which stays open for the caller.
            xmlSerializer.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Reads only the first Job element found anywhere below the root and ignores the Page content.
     * Parse and I/O failures are printed and yield null. A document with no Job element makes
     * element null, and the resulting NullPointerException propagates to the caller.
     */
    public HomeTemplateItem XmlFileToHomeTemplateItem(File sPath) {
        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        Document doc = null;
        FileInputStream fis = null;
        try {
            factory = DocumentBuilderFactory.newInstance();
            HomeTemplateItem item = new HomeTemplateItem();
            // 获取DocumentBuilder实例对象
            builder = factory.newDocumentBuilder();
            // 获取输入流
            fis = new FileInputStream(sPath);
            // 解析输入流中的xml
            doc = builder.parse(fis);
            Element root = doc.getDocumentElement();
            NodeList nodes = root.getElementsByTagName("Job");
            Element element = (Element) nodes.item(0);
            item.setFilePath(sPath.getAbsolutePath());
            // Missing attributes read as empty strings. For width 50, height 30 and printDirect 90
            // the description is "50x30  90度".
            item.setDescribe(element.getAttribute("width")
                    + "x"
                    + element.getAttribute("height")
                    + "  "
                    + element.getAttribute("printDirect") + "度");
            item.setName(element.getAttribute("name"));
            item.setImageScr(element.getAttribute("savePicturePath"));
            item.setStatus(false);
            return item;
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally{
            if(fis!=null){
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;

    }

    //Job结点
    private boolean serializeLPTo(XmlSerializer serializer, String ns, TemplatePropertyItem item, String saveImage, String backgrondPicture)
            throws IllegalArgumentException, IllegalStateException, IOException {
        // The width, height, name, printDirect and savePicturePath attributes are the ones
        // XmlFileToHomeTemplateItem reads back, and width takes its value from getLenght. The
        // method returns true whenever it finishes, so errors surface only as thrown exceptions.
        serializer.attribute(ns, "height", String.valueOf(item.getHeight()));
        serializer.attribute(ns, "width", String.valueOf(item.getLenght()));
        serializer.attribute(ns, "name", item.getName());
        serializer.attribute(ns, "printDirect", String.valueOf(item.getPrintDirect()));
        serializer.attribute(ns, "currentSelectPage", String.valueOf(item.getCurrentSelectPage()));
        // A null Excel path becomes an empty string, and a null or empty multipage becomes "0", so
        // these attributes get a non-null value.
        serializer.attribute(ns, "exclePath", item.getExcle() == null ? "" : item.getExcle());
        serializer.attribute(ns, "savePicturePath", saveImage);
        serializer.attribute(ns, "backgroudPath", backgrondPicture);
        serializer.attribute(ns, "multipage", (item.getMultipage() == null || item.getMultipage().equals("")) ? "0" : item.getMultipage());
        serializer.attribute(ns, "currentPrinterPage", String.valueOf(item.getCurrentPrinterPage()));
        serializer.attribute(ns, "printerPage", String.valueOf(item.getPrinterPage()));
        String mutiPageDetail = "";
        // Entries are joined as key,value pairs separated by semicolons, in the map's iteration
        // order, and the trailing semicolon is cut off. A map {1=3, 2=5} iterated in that order
        // gives "1,3;2,5". A null or empty map gives an empty string.
        if (item.getMutiPageDetail() != null && item.getMutiPageDetail().size() != 0) {
            for (Map.Entry entry : item.getMutiPageDetail().entrySet()) {
                mutiPageDetail += entry.getKey() + "," + entry.getValue() + ";";
            }
            mutiPageDetail = mutiPageDetail.substring(0, mutiPageDetail.length() - 1);
        }
        serializer.attribute(ns, "mutiPageDetail", mutiPageDetail);

        return true;
    }
    /**
     * Writes a DEVICE root with DEVICEITEMNAME and DEVICEITEMMAC children holding the given
     * strings. Unlike saveToXml, it does not check the stream for null, and exceptions are printed
     * and swallowed.
     */
    public void saveDeivceNameToXml(String deviceName, String mac, FileOutputStream os) {
        XmlSerializer xmlSerializer = Xml.newSerializer();
        try {
            String space = "\n" + "\t";
            xmlSerializer.setOutput(os, "UTF-8");
            xmlSerializer.startDocument("UTF-8", true);

            xmlSerializer.text("\n");
            xmlSerializer.startTag(null, "DEVICE");
            {

                xmlSerializer.text(space);
                xmlSerializer.startTag(null, "DEVICEITEMNAME");
                xmlSerializer.text(deviceName);
                xmlSerializer.endTag(null, "DEVICEITEMNAME");

                xmlSerializer.text(space);
                xmlSerializer.startTag(null, "DEVICEITEMMAC");
                xmlSerializer.text(mac);
                xmlSerializer.endTag(null, "DEVICEITEMMAC");

            }

            xmlSerializer.text("\n");
            xmlSerializer.endTag(null, "DEVICE");
            xmlSerializer.endDocument();
            xmlSerializer.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
