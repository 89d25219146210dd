/*
 * Converts print templates between XML files and in-memory objects, and stores a single bound
 * Bluetooth device in a fixed XML file. Saving either creates a timestamped file under
 * ROOT_PATH/xml or overwrites the template's existing file, and leaves the writing to
 * XmlFileHandle. Deleting and every loader parse the file with DOM, reading page-level settings
 * from the first Job element and controls from the children of the first Page element.
 * setThemeInfoControls and setBaseControls are the shared steps. The first copies Job attributes
 * into a print item, and the second turns each Page child into a control built with the Activity
 * and given a filled parameter object. Parser and I/O failures are printed and swallowed, so
 * callers get a partly filled item or list instead of an exception, but number-format and
 * null-element errors in the loaders are not caught.
 */
package com.dalbetix.jiayinprint.UtilTools.FileHandle;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dalbetix.jiayinprint.CTemplateControl.BarCodeControl;
import com.dalbetix.jiayinprint.CTemplateControl.BaseControl;
import com.dalbetix.jiayinprint.CTemplateControl.PictureControl;
import com.dalbetix.jiayinprint.CTemplateControl.QRCodeControl;
import com.dalbetix.jiayinprint.CTemplateControl.RectControl;
import com.dalbetix.jiayinprint.CTemplateControl.StraightControl;
import com.dalbetix.jiayinprint.CTemplateControl.TableControl;
import com.dalbetix.jiayinprint.CTemplateControl.TextControl;
import com.dalbetix.jiayinprint.CTemplateControl.TimeControl;
import com.dalbetix.jiayinprint.DataItem.DeviceItem;
import com.dalbetix.jiayinprint.DataItem.TemplatePrintPropertyItem;
import com.dalbetix.jiayinprint.DataItem.TemplatePropertyItem;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.PictureConvertBitmap;
import com.dalbetix.jiayinprint.paremsetting.BarCodeParamSetting;
import com.dalbetix.jiayinprint.paremsetting.PictureParamSetting;
import com.dalbetix.jiayinprint.paremsetting.QRCodeParamSetting;
import com.dalbetix.jiayinprint.paremsetting.RectParamSetting;
import com.dalbetix.jiayinprint.paremsetting.StraightParamSetting;
import com.dalbetix.jiayinprint.paremsetting.TableCellParamSetting;
import com.dalbetix.jiayinprint.paremsetting.TableMarginParamSetting;
import com.dalbetix.jiayinprint.paremsetting.TableParamSetting;
import com.dalbetix.jiayinprint.paremsetting.TextParamSetting;
import com.dalbetix.jiayinprint.paremsetting.TimeParamSetting;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 文件读写，xml文件转换为实例对象集合
 */
public class FileHandle {

    /**
     * Returns a two-item list holding the full path written, then the bare file name. The
     * template's current path decides whether a new file is created or the existing one is
     * overwritten. The controls, the template and both image paths go unchanged to XmlFileHandle,
     * which writes into the stream opened here.
     */
    public static ArrayList<String> saveToXml(ArrayList<BaseControl> controls, TemplatePropertyItem template,
                                              String savePicturePath,String backgroudPath) {
        try {
            //查看文件路径，如果存在并且不是云打印接口，说明是本地打印就保存到本地文件夹
            String path = "";
            ArrayList<String> result=new ArrayList<>();
            // An empty path means the template has no file yet. A path containing cloudxml is
            // handled the same way, so both cases get a fresh local file and the file at that path
            // is not overwritten.
            if (template.getTemplatePath().equals("")||template.getTemplatePath().contains("cloudxml")) {
                String rootPath = ConstantClass.ROOT_PATH + "/xml";
                File rootFile = new File(rootPath);
                // mkdirs also creates missing parent folders. Its result is not checked, so a
                // failure only shows later, when the output stream cannot be opened and the
                // exception is printed.
                if (!rootFile.exists()) {
                    rootFile.mkdirs();
                }
                // The timestamp prefix, to the second, keeps names apart across saves: a template
                // named Label becomes yyyy-MM-dd-HH-mm-ss-Label.xml with the current time filled
                // in. Two saves of the same name within one second get the same name, and the
                // later save overwrites the earlier file.
                String templateName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-").format(new Date())
                        + template.getName() + ".xml";
                path = rootPath + "/" + templateName;
                result.add(path);
                result.add(templateName);
            } else {
                //根据模板路径字段，删除模板xml对象文件的图片
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // Declared outside the try so the finally block can close it whether parsing
                // succeeded or failed.
                FileInputStream input=null;
                try {
                    DocumentBuilder builder = factory.newDocumentBuilder();
                    File cloudFile = new File(template.getTemplatePath());
                    String name = cloudFile.getName();
                    input=new FileInputStream(cloudFile);
                    Document doc= builder.parse(input);
                    Element docEle = doc.getDocumentElement();
                    // Only the first Job element is read. If the file has none, element is null,
                    // and the NullPointerException that follows is none of the caught types, so it
                    // leaves this method.
                    Element element = (Element)docEle.getElementsByTagName("Job").item(0);
                    String imageName = element.getAttribute("savePicturePath");
                    // The image named by the file's current savePicturePath is deleted before the
                    // file is overwritten, because that name can only be read while the old XML
                    // still exists. File.delete just returns false when the image is already gone.
                    new File(ConstantClass.ROOT_PATH + imageName).delete();
                } catch (ParserConfigurationException e) {
                    e.printStackTrace();
                } catch (SAXException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                finally {//用完流之后，一定要关闭流
                    if (input!=null){
                        try {
                            input.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                path = template.getTemplatePath();
                result.add(path);
                // Takes everything after the last slash, so /root/xml/a.xml gives a.xml. With no
                // slash, lastIndexOf returns -1, the start index becomes 0, and the whole path is
                // used as the name.
                String name = path.substring(path.lastIndexOf("/") + 1);
                result.add(name);
            }

            FileOutputStream stream=null;
            try {
                // Opening the stream truncates the target at once. If XmlFileHandle then fails,
                // the file is left empty or partial, the exception is only printed, and the list
                // is still returned.
                stream = new FileOutputStream(path);
                XmlFileHandle xmlFileHandle = new XmlFileHandle();
                xmlFileHandle.saveToXml(controls, template, stream, savePicturePath,backgroudPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            finally {//用完流之后，一定要关闭流
                // Closing in finally releases the file handle whether the write succeeded or not.
                if (stream!=null){
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return result;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }


    /**
     * Removes a saved template together with the image files it refers to. The XML must be parsed
     * first because it is the only record here of those image paths, and the template file itself
     * is deleted last. Each stored path is appended to ROOT_PATH as it is.
     */
    public static void deleteTemplate(String path) {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        FileInputStream input=null;
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            File cloudFile = new File(path);
            input=new FileInputStream(cloudFile);
            //解析模板文件
            Document doc = builder.parse(input);
            Element docEle = doc.getDocumentElement();
            // Only the first Job element is used here, and only the first Page element below. If
            // either is missing, the next call on it throws a NullPointerException that is not
            // caught.
            Element elementJob = (Element)docEle.getElementsByTagName("Job").item(0);
            String imageName = elementJob.getAttribute("savePicturePath");
            File file_image=new File(ConstantClass.ROOT_PATH + imageName);
            //删除模板中图片
            file_image.delete();

            String backGroundPath = elementJob.getAttribute("backgroudPath");
            // getAttribute returns an empty string for an absent attribute, so a template without
            // a background skips the delete. Without this check, the path built would be ROOT_PATH
            // itself.
            if (!backGroundPath.equals("")){
                File file_backgroud = new File(ConstantClass.ROOT_PATH + backGroundPath);
                file_backgroud.delete();
            }
            //删除页面中图片控件的图片文件
            Element elementPage = (Element)docEle.getElementsByTagName("Page").item(0);
            NodeList list = elementPage.getChildNodes();
            // The child list also holds whitespace text nodes between elements, so only element
            // nodes are examined. Of those, only Picture elements name an image file.
            for (int i = 0; i < list.getLength(); i++) {
                Node node = list.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element subElement = (Element) node;
                    if ("Picture".equals(subElement.getNodeName())) {
                        String imagePath=subElement.getAttribute("picturePath");
                        File imageFile=new File(ConstantClass.ROOT_PATH + imagePath);
                        imageFile.delete();
                    }
                }
            }
            //删除模板xml文件
            cloudFile.delete();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {//用完流之后，一定要关闭流
            if (input!=null){
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Reads only the page-level Job settings of a local template into the given item, without
     * building controls. The item is filled in place and nothing is returned. It follows the same
     * rules as setThemeInfoControls, except that height and width go through Integer.parseInt, so
     * a stored value such as 40.5 throws a NumberFormatException here that is not caught.
     */
    public static void getTemplateTemplatePropertyItemByPath(String path, TemplatePropertyItem template) {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        FileInputStream input=null;
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            File fromFile = new File(path);
            input=new FileInputStream(fromFile);
            Document doc;
            doc = builder.parse(input);
            Element docEle = doc.getDocumentElement();
            //截信息项目，设置模板属性
            Element jobElement = (Element)docEle.getElementsByTagName("Job").item(0);

            // Attributes are copied one setter at a time. If a later value fails to parse, the
            // earlier setters have already run, and the item is left partly updated.
            template.setHeight(Integer.parseInt(jobElement.getAttribute("height")));
            // The width attribute is stored through setLenght.
            template.setLenght(Integer.parseInt(jobElement.getAttribute("width")));
            template.setPrintDirect(Integer.parseInt(jobElement.getAttribute("printDirect")));
            template.setName(jobElement.getAttribute("name"));
            // The path read from becomes the template path, so a later saveToXml with this item
            // overwrites this same file unless the path contains cloudxml.
            template.setTemplatePath(path);
            template.setBackgroudPath(jobElement.getAttribute("backgroudPath"));
            // An absent currentSelectPage reads as an empty string and falls back to page 0. A
            // non-numeric value throws.
            String currentSelectPageString = jobElement.getAttribute("currentSelectPage");
            if (currentSelectPageString!=null){
                if (!currentSelectPageString.equals("")){
                    template.setCurrentSelectPage(Integer.parseInt(currentSelectPageString));
                }else {
                    template.setCurrentSelectPage(0);
                }
            }else {
                template.setCurrentSelectPage(0);
            }

            // exclePath is copied as it is, and is empty when absent.
            String exclePath = jobElement.getAttribute("exclePath");
            template.setExcle(exclePath);

            // multipage stays a string, and an absent value becomes "0".
            String multipage = jobElement.getAttribute("multipage");
            if(multipage!=null&&!multipage.equals("")){
                template.setMultipage(multipage);
            }else {
                template.setMultipage("0");
            }
            String currentPrinterPage = jobElement.getAttribute("currentPrinterPage");
            if(currentPrinterPage!=null&&!currentPrinterPage.equals("")){
                template.setCurrentPrinterPage(Integer.parseInt(currentPrinterPage));
            }else {
                template.setCurrentPrinterPage(0);
            }
            String printerPage = jobElement.getAttribute("printerPage");
            if(printerPage!=null&&!printerPage.equals("")){
                template.setPrinterPage(Integer.parseInt(printerPage));
            }else {
                template.setPrinterPage(0);
            }
            // mutiPageDetail holds key,value pairs separated by semicolons, so 1,3;2,5 becomes
            // {1=3, 2=5}. A repeated key keeps its last value, and a pair without a comma throws
            // ArrayIndexOutOfBoundsException, which is not caught.
            String mutiPageDetailString = jobElement.getAttribute("mutiPageDetail");
            if(mutiPageDetailString!=null&&!mutiPageDetailString.equals("")){
                HashMap<Integer,Integer> mutiPageDetailMap=new HashMap<>();
                String[] split = mutiPageDetailString.split(";");
                for (int i = 0; i < split.length; i++) {
                    String s = split[i];
                    String[] pages = s.split(",");
                    int key = Integer.parseInt(pages[0]);
                    int value = Integer.parseInt(pages[1]);
                    mutiPageDetailMap.put(key,value);
                    // The same map object is handed over on every pass, so the item ends up
                    // holding every parsed pair.
                    template.setMutiPageDetail(mutiPageDetailMap);
                }
            }else {
                // An absent attribute stores an empty map, not null.
                template.setMutiPageDetail(new HashMap<Integer,Integer>());
            }
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {//用完流之后，一定要关闭流
            if (input!=null){
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 解析 http地址中模板信息文件的 BaseControls,包含图片,需要网络,所以通过url
     *
     * @param path                       解析文件的路径，网址
     * @param templatePrintPropertyItem BaseControls的解析结果，包含要打印的模板信息设置项目
     */
    public static void getTemplatePrintPropertyItemByUrlPath(String path, TemplatePrintPropertyItem templatePrintPropertyItem, Activity activity) {
        // Sends a plain GET to path, parses the reply as template XML, and fills the item through
        // the same two helpers as the local loader, so both sources give results of the same
        // shape. The connection blocks, and Android requires network calls like this one to run
        // off the main thread.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        HttpURLConnection httpURLConnection = null;
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            URL url = new URL(path);
            //创建http连接对象
            httpURLConnection = (HttpURLConnection) url.openConnection();

            //默认是get方式请求

            //设置连接超时时间 5秒
            httpURLConnection.setConnectTimeout(5 * 1000);

            //设置读取超时时间 10秒
            httpURLConnection.setReadTimeout(10 * 1000);

            //开始连接
            httpURLConnection.connect();

            //获取响应码 200代表请求成功
            int code = httpURLConnection.getResponseCode();
            // Any status other than 200 skips parsing and leaves the item as it was, with no error
            // raised. A timeout or an unreachable host arrives as an IOException and is only
            // printed.
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = httpURLConnection.getInputStream();
                Document doc = null;
                // The stream is closed right after parsing because the DOM tree already holds the
                // whole reply. disconnect in finally releases the connection on every path.
                doc = builder.parse(inputStream);
                inputStream.close();
                // setThemeInfoControls below records the URL itself as the template path.
                Element docEle = doc.getDocumentElement();
                //截信息项目，设置模板属性
                Element jobElement = (Element) docEle.getElementsByTagName("Job").item(0);
                //调用公共方法，设置模板参数
                setThemeInfoControls(jobElement, templatePrintPropertyItem, path);

                //项目替换
                Element pageElement = (Element) docEle.getElementsByTagName("Page").item(0);
                // Picture controls built from this page load their bitmaps from ROOT_PATH joined
                // with the stored picturePath. That load runs on the calling thread.
                NodeList nodeList = pageElement.getChildNodes();
                //控件集合
                ArrayList<BaseControl> controls = new ArrayList<>();
                //调用项目的方法，设置项目属性
                setBaseControls(nodeList, controls, activity);
                //把控件集合加入打印模板属性项中
                templatePrintPropertyItem.setBaseControls(controls);
            }

        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {//用完连接之后，断开连接
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }

    }

    /**
     * 解析本地 模板信息文件的 BaseControls，包含图片
     *
     * @param path            解析文件的路径，本地路径
     * @param templatePrintPropertyItem BaseControls的解析结果，包含要打印的模板信息设置项目
     */
    public static void getTemplatePrintPropertyItemByPath(String path, TemplatePrintPropertyItem templatePrintPropertyItem, Activity activity) {
        // Same steps as the URL loader, but reading a local file. Job attributes go through
        // setThemeInfoControls, and the first Page's children go through setBaseControls. The
        // control list is set on the item only after every child has been parsed. An unchecked
        // parse error partway leaves the item with its Job settings and without a new control
        // list, and the exception leaves this method.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        FileInputStream input=null;
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            File fromFile = new File(path);
            input=new FileInputStream(fromFile);
            Document doc = builder.parse(input);
            Element docEle = doc.getDocumentElement();
            //截信息项目，设置模板属性并补充参数
            Element jobElement = (Element) docEle.getElementsByTagName("Job").item(0);
            //调用公共方法，设置模板属性并补充参数
            setThemeInfoControls(jobElement, templatePrintPropertyItem, path);

            //项目替换
            Element pageElement = (Element) docEle.getElementsByTagName("Page").item(0);
            NodeList nodeList = pageElement.getChildNodes();
            //控件集合
            ArrayList<BaseControl> controls = new ArrayList<>();
            //调用项目的方法，设置项目和相关参数，包含图片
            setBaseControls(nodeList, controls, activity);
            //把控件集合加入打印属性项中
            templatePrintPropertyItem.setBaseControls(controls);

        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {//用完流之后，一定要关闭流
            if (input!=null){
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 解析 模板信息文件的 BaseControls 方法，包含图片
     */
    public static void getTemplateBaseControlsByPath(String path, ArrayList<BaseControl> controls, Activity activity) {
        // Builds only the controls of the first Page and ignores the Job settings. The controls
        // are appended to the caller's list, which is not cleared first, so anything already in it
        // stays ahead of the new controls.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        FileInputStream input=null;
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            File fromFile = new File(path);
            input=new FileInputStream(fromFile);
            Document doc = builder.parse(input);
            Element docEle = doc.getDocumentElement();
            //项目替换
            Element pageElement = (Element) docEle.getElementsByTagName("Page").item(0);
            NodeList list = pageElement.getChildNodes();
            setBaseControls(list, controls, activity);
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {//用完流之后，一定要关闭流
            if (input!=null){
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    //获取信息并设置模板属性项目的方法
    private static void setThemeInfoControls(Element jobElement, TemplatePrintPropertyItem templatePrintPropertyItem, String path) {
        // Height and width are parsed as floats and cast, which truncates toward zero: 40.9
        // becomes 40, and 40 passes unchanged. printDirect has no default, so an absent or
        // non-integer value makes Integer.parseInt throw a NumberFormatException that no caller
        // here catches.
        templatePrintPropertyItem.setHeight((int) Float.parseFloat(jobElement.getAttribute("height")));
        templatePrintPropertyItem.setLenght((int) Float.parseFloat(jobElement.getAttribute("width")));
        templatePrintPropertyItem.setPrintDirect(Integer.parseInt(jobElement.getAttribute("printDirect")));
        templatePrintPropertyItem.setName(jobElement.getAttribute("name"));
        // path is whatever the caller read from, either a file path or a URL.
        templatePrintPropertyItem.setTemplatePath(path);
        templatePrintPropertyItem.setBackgroudPath(jobElement.getAttribute("backgroudPath"));

        String currentSelectPageString = jobElement.getAttribute("currentSelectPage");
        if (currentSelectPageString!=null){
            if (!currentSelectPageString.equals("")){
                templatePrintPropertyItem.setCurrentSelectPage(Integer.parseInt(currentSelectPageString));
            }else {
                templatePrintPropertyItem.setCurrentSelectPage(0);
            }
        }else {
            templatePrintPropertyItem.setCurrentSelectPage(0);
        }

        String exclePath = jobElement.getAttribute("exclePath");
        templatePrintPropertyItem.setExcle(exclePath);

        // The defaults match getTemplateTemplatePropertyItemByPath: absent page numbers become 0,
        // and multipage becomes "0".
        String multipage = jobElement.getAttribute("multipage");
        if(multipage!=null&&!multipage.equals("")){
            templatePrintPropertyItem.setMultipage(multipage);
        }else {
            templatePrintPropertyItem.setMultipage("0");
        }

        String currentPrinterPage = jobElement.getAttribute("currentPrinterPage");
        if(currentPrinterPage!=null&&!currentPrinterPage.equals("")){
            templatePrintPropertyItem.setCurrentPrinterPage(Integer.parseInt(currentPrinterPage));
        }else {
            templatePrintPropertyItem.setCurrentPrinterPage(0);
        }
        String printerPage = jobElement.getAttribute("printerPage");
        if(printerPage!=null&&!printerPage.equals("")){
            templatePrintPropertyItem.setPrinterPage(Integer.parseInt(printerPage));
        }else {
            templatePrintPropertyItem.setPrinterPage(0);
        }
        // Uses the same semicolon-and-comma format as the other reader, so 0,2;1,4 gives {0=2,
        // 1=4}. The one map object is set again on every pass.
        String mutiPageDetailString = jobElement.getAttribute("mutiPageDetail");
        if(mutiPageDetailString!=null&&!mutiPageDetailString.equals("")){
            HashMap<Integer,Integer> mutiPageDetailMap=new HashMap<>();
            String[] split = mutiPageDetailString.split(";");
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                String[] pages = s.split(",");
                int key = Integer.parseInt(pages[0]);
                int value = Integer.parseInt(pages[1]);
                mutiPageDetailMap.put(key,value);
                templatePrintPropertyItem.setMutiPageDetail(mutiPageDetailMap);
            }
        }else {
            templatePrintPropertyItem.setMutiPageDetail(new HashMap<Integer,Integer>());
        }

    }

    //解析文档中的项目，添加到模板项目集合中,bitmap也在这里添加，本地或网络地址
    private static void setBaseControls(NodeList list, ArrayList<BaseControl> controls, Activity activity) {
        // Walks the Page children in document order, so the control list keeps the order in which
        // the elements were written. Whitespace text nodes are skipped, and element names that
        // match no branch are ignored without error. Numeric attributes have no defaults, so a
        // missing one makes parseFloat or parseInt throw and ends the whole walk, leaving the
        // controls added so far in the list.
        for (int i = 0; i < list.getLength(); i++) {
            Node node = list.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element subElement = (Element) node;
                //条形码  XML结点：BarCode
                if ("BarCode".equals(subElement.getNodeName())) {
                    // Each control is created with the Activity and a fresh setting object. It is
                    // added to the list only after its filled setting has been applied.
                    BarCodeControl barCodeControl = new BarCodeControl(activity);
                    BarCodeParamSetting barCodeParamSetting = new BarCodeParamSetting();
                    // Attribute keys, including postionX and postionY, are read spelled exactly as
                    // shown here, so the file must use the same keys.
                    barCodeParamSetting.fonSize=Float.parseFloat(subElement.getAttribute("mTextSize"));
                    barCodeParamSetting.height=Float.parseFloat(subElement.getAttribute("height"));
                    barCodeParamSetting.width=Float.parseFloat(subElement.getAttribute("width"));
                    barCodeParamSetting.fontPath=subElement.getAttribute("mFontPath");
                    barCodeParamSetting.positionX=Float.parseFloat(subElement.getAttribute("postionX"));
                    barCodeParamSetting.positontY=Float.parseFloat(subElement.getAttribute("postionY"));
                    barCodeParamSetting.contentType=subElement.getAttribute("contentType");
                    // The bar code data comes from the element's text content, not from an
                    // attribute.
                    barCodeParamSetting.textContent=subElement.getTextContent();
                    barCodeParamSetting.degree=Integer.parseInt(subElement.getAttribute("mDegrees"));
                    barCodeParamSetting.textIncrease=Integer.parseInt(subElement.getAttribute("mTextIncrease"));
                    String dataSouce = subElement.getAttribute("dataSouce");
                    // An absent dataSouce ends up as an empty string.
                    barCodeParamSetting.dataSouce = dataSouce==null?"":dataSouce;

                    barCodeControl.paramSettingChange(barCodeParamSetting);
                    controls.add(barCodeControl);
                }
                //图片  XML结点：Picture
                else if ("Picture".equals(subElement.getNodeName())) {
                    PictureControl pictureControl = new PictureControl(activity);
                    PictureParamSetting pictureParamSetting = new PictureParamSetting();
                    pictureParamSetting.height=Float.parseFloat(subElement.getAttribute("height"));
                    pictureParamSetting.width=Float.parseFloat(subElement.getAttribute("width"));
                    pictureParamSetting.positionX=Float.parseFloat(subElement.getAttribute("postionX"));
                    pictureParamSetting.positontY=Float.parseFloat(subElement.getAttribute("postionY"));
                    pictureParamSetting.degree = Integer.parseInt(subElement.getAttribute("mDegrees"));
                    // The geometry is applied before the bitmap is attached.
                    pictureControl.paramSettingChange(pictureParamSetting);

                    //根据图片路径，设置图片
                    String imagePath = subElement.getAttribute("picturePath");
                    //本地或网络地址的图片
                    Bitmap bitmap=null;
                    // The stored picturePath is appended to ROOT_PATH and passed to
                    // PictureConvertBitmap.GetLocalOrNetBitmap. Whatever it returns, including
                    // null, is attached without a check.
                    bitmap = PictureConvertBitmap.GetLocalOrNetBitmap(ConstantClass.ROOT_PATH + imagePath);
                    //控件中加入bitmap
                    pictureControl.setmBitmap(bitmap);
                    controls.add(pictureControl);
                }
                //二维码 QRCode
                else if ("QRCode".equals(subElement.getNodeName())) {
                    QRCodeControl qrCodeControl = new QRCodeControl(activity);
                    QRCodeParamSetting qrCodeParamSetting = new QRCodeParamSetting();
                    qrCodeParamSetting.positionX=Float.parseFloat(subElement.getAttribute("postionX"));
                    qrCodeParamSetting.positontY=Float.parseFloat(subElement.getAttribute("postionY"));
                    // The QR code reads only width and uses it as its single size value. A height
                    // attribute is not read.
                    qrCodeParamSetting.textContent=subElement.getTextContent();

                    qrCodeParamSetting.size = Float.parseFloat(subElement.getAttribute("width"));
                    qrCodeParamSetting.degree = Integer.parseInt(subElement.getAttribute("mDegrees"));
                    String dataSouce =subElement.getAttribute("dataSouce");
                    qrCodeParamSetting.dataSouce=dataSouce==null?"":dataSouce;
                    qrCodeControl.paramSettingChange(qrCodeParamSetting);
                    controls.add(qrCodeControl);
                }
                //矩形  XML结点：Rect
                else if ("Rect".equals(subElement.getNodeName())) {
                    RectControl rectControl = new RectControl(activity);
                    RectParamSetting rectParamSetting = new RectParamSetting();
                    rectParamSetting.height=Float.parseFloat(subElement.getAttribute("height"));
                    rectParamSetting.width=Float.parseFloat(subElement.getAttribute("width"));
                    rectParamSetting.positionX=Float.parseFloat(subElement.getAttribute("postionX"));
                    rectParamSetting.positontY=Float.parseFloat(subElement.getAttribute("postionY"));
                    rectParamSetting.degree = Integer.parseInt(subElement.getAttribute("mDegrees"));

                    // Rect and Straight settings are applied through paramSettingByFile, while the
                    // other control types use paramSettingChange.
                    rectControl.paramSettingByFile(rectParamSetting);
                    controls.add(rectControl);
                }
                //直线  XML结点：Straight
                else if ("Straight".equals(subElement.getNodeName())) {
                    StraightControl straightControl = new StraightControl(activity);
                    StraightParamSetting straightParamSetting = new StraightParamSetting();
                    straightParamSetting.height=Float.parseFloat(subElement.getAttribute("height"));
                    straightParamSetting.width=Float.parseFloat(subElement.getAttribute("width"));
                    straightParamSetting.positionX=Float.parseFloat(subElement.getAttribute("postionX"));
                    straightParamSetting.positontY=Float.parseFloat(subElement.getAttribute("postionY"));
                    straightParamSetting.degree = Integer.parseInt(subElement.getAttribute("mDegrees"));

                    straightControl.paramSettingByFile(straightParamSetting);
                    controls.add(straightControl);
                }
                //文本  XML结点：Text
                else if ("Text".equals(subElement.getNodeName())) {
                    TextControl textControl = new TextControl(activity);
                    TextParamSetting textParamSetting = new TextParamSetting();
                    textParamSetting.fontSize = Float.parseFloat(subElement.getAttribute("mTextSize"));
                    textParamSetting.positionX=Float.parseFloat(subElement.getAttribute("postionX"));
                    textParamSetting.positontY=Float.parseFloat(subElement.getAttribute("postionY"));
                    textParamSetting.height=Float.parseFloat(subElement.getAttribute("height"));
                    textParamSetting.width=Float.parseFloat(subElement.getAttribute("width"));
                    textParamSetting.fontPath=subElement.getAttribute("mFontPath");
                    // Alignment, bold, underline and fontQingxie are copied as raw strings and not
                    // converted.
                    textParamSetting.fontContentType=subElement.getAttribute("contentType");
                    textParamSetting.fontAlignType=subElement.getAttribute("fontAlignType");
                    textParamSetting.fontBold=subElement.getAttribute("fontBold");
                    textParamSetting.fontUnderline=subElement.getAttribute("fontUnderline");
                    textParamSetting.fontQingxie=subElement.getAttribute("fontQingxie");
                    textParamSetting.textContent=subElement.getTextContent();
                    // textIncrease and degree must be whole numbers, or parseInt throws and stops
                    // the walk.
                    textParamSetting.textIncrease = Integer.parseInt(subElement.getAttribute("mTextIncrease"));
                    textParamSetting.degree = Integer.parseInt(subElement.getAttribute("mDegrees"));
                    String dataSouce = subElement.getAttribute("dataSouce");
                    textParamSetting.dataSouce = dataSouce==null?"":dataSouce;
                    String rowNumber = subElement.getAttribute("rowNumber");
                    textParamSetting.rowNumber = rowNumber==null?"1":rowNumber;

                    textControl.paramSettingChange(textParamSetting);
                    controls.add(textControl);
                }
                //时间  XML结点：Time
                else if ("Time".equals(subElement.getNodeName())) {
                    TimeControl timeControl = new TimeControl(activity);
                    TimeParamSetting timeParamSetting = new TimeParamSetting();
                    timeParamSetting.fontSize= Float.parseFloat(subElement.getAttribute("mTextSize"));
                    timeParamSetting.positionX=Float.parseFloat(subElement.getAttribute("postionX"));
                    timeParamSetting.positontY=Float.parseFloat(subElement.getAttribute("postionY"));
                    timeParamSetting.fontPath=subElement.getAttribute("mFontPath");
                    timeParamSetting.textContent=subElement.getTextContent();
                    // The three format strings and timeMethod are copied as raw strings, and the
                    // element text becomes textContent.
                    timeParamSetting.timeFormat=subElement.getAttribute("timeFormat");
                    timeParamSetting.timeOnlyformat=subElement.getAttribute("timeOnlyformat");
                    timeParamSetting.dateOnlyformat=subElement.getAttribute("dateOnlyformat");
                    timeParamSetting.timeMethod=subElement.getAttribute("timeMethod");
                    timeParamSetting.degree = Integer.parseInt(subElement.getAttribute("mDegrees"));

                    timeControl.paramSettingChange(timeParamSetting);
                    controls.add(timeControl);
                }
                //表格  XML结点：Table
                else if ("Table".equals(subElement.getNodeName())){
                    //宽高减2，位置加1
                    float w = Float.parseFloat(subElement.getAttribute("width"))-2;
                    float h = Float.parseFloat(subElement.getAttribute("height"))-2;
                    // lineStroke is required, and an absent value throws like the other numbers.
                    float lineStroke=Float.parseFloat(subElement.getAttribute("lineStroke"));

                    TableControl tableControl = new TableControl(activity);
                    TableParamSetting tableParamSetting = new TableParamSetting();
                    tableParamSetting.width=w;
                    tableParamSetting.height=h;
                    tableParamSetting.lineStroke=lineStroke;
                    // A loaded table always starts with isMutipleChoce false, whatever was saved.
                    tableParamSetting.isMutipleChoce = false;
                    // With width 100 and postionX 10, the stored box spans 10 to 110. After the
                    // adjustment it is 98 wide and spans 11 to 109, an inset of one unit on each
                    // side. The same holds vertically.
                    tableParamSetting.positionX = Float.parseFloat(subElement.getAttribute("postionX"))+1;
                    tableParamSetting.positontY = Float.parseFloat(subElement.getAttribute("postionY"))+1;
                    tableParamSetting.degree = Integer.parseInt(subElement.getAttribute("mDegrees"));

                    // rows and cells are comma-separated float lists, so 20,30.5 gives [20.0,
                    // 30.5]. An empty attribute splits into one empty string, and parseFloat
                    // throws on it.
                    String[] rowsString = subElement.getAttribute("rows").split(",");
                    ArrayList<Float> rows=new ArrayList<Float>();
                    for (int j = 0; j < rowsString.length; j++) {
                        rows.add(Float.parseFloat(rowsString[j]));
                    }
                    tableParamSetting.rows=rows;
                    String[] cellsString = subElement.getAttribute("cells").split(",");
                    ArrayList<Float> cells=new ArrayList<Float>();
                    for (int j = 0; j < cellsString.length; j++) {
                        cells.add(Float.parseFloat(cellsString[j]));
                    }
                    tableParamSetting.cells=cells;

                    String tableMarginParamSettinsString = subElement.getAttribute("tableMarginParamSettings");
                    // An absent or empty tableMarginParamSettings gives an empty list instead of
                    // null.
                    if (tableMarginParamSettinsString.equals("")){
                        tableParamSetting.tableMarginParamSettings=new ArrayList<TableMarginParamSetting>();
                    }else {
                        // Each semicolon-separated group holds four integers in the order start
                        // row, start column, end row, end column. So 0,0,1,2;3,1,3,2 gives two
                        // settings, the first covering rows 0 to 1 and columns 0 to 2. A group
                        // with fewer than four numbers throws ArrayIndexOutOfBoundsException.
                        String[] splitMarginString = tableMarginParamSettinsString.split(";");
                        ArrayList<TableMarginParamSetting> marginParamSettings=new ArrayList<TableMarginParamSetting>();
                        for (int j = 0; j < splitMarginString.length; j++) {
                            String[] m = splitMarginString[j].split(",");
                            TableMarginParamSetting setting =new TableMarginParamSetting();
                            setting.startCellRowIndex=Integer.parseInt(m[0]);
                            setting.startCellColIndex=Integer.parseInt(m[1]);
                            setting.endCellRowIndex=Integer.parseInt(m[2]);
                            setting.endCellColIndex=Integer.parseInt(m[3]);
                            marginParamSettings.add(setting);
                        }
                        tableParamSetting.tableMarginParamSettings=marginParamSettings;
                    }
                    //表格填充项目的解析赋值
                    tableParamSetting.tableCells=new ArrayList<TableCellParamSetting>();
                    NodeList cellslist = subElement.getChildNodes();
                    for (int i1 = 0; i1 < cellslist.getLength(); i1++) {
                        Node itemCell = cellslist.item(i1);
                        // Text nodes are named #text in DOM, so this name check alone keeps
                        // non-element nodes away from the cast below.
                        if ("Table_Cell".equals(itemCell.getNodeName())) {
                            Element cellElement = (Element) itemCell;
                            TableCellParamSetting cellParamSetting=new TableCellParamSetting();
                            cellParamSetting.fontContentType=cellElement.getAttribute("contentType");
                            cellParamSetting.fontAlignType=cellElement.getAttribute("fontAlignType");
                            cellParamSetting.fontBold=cellElement.getAttribute("fontBold");
                            cellParamSetting.fontUnderline=cellElement.getAttribute("fontUnderline");
                            cellParamSetting.fontQingxie=cellElement.getAttribute("fontQingxie");
                            cellParamSetting.textIncrease=Integer.parseInt(cellElement.getAttribute("mTextIncrease"));
                            cellParamSetting.fontPath=cellElement.getAttribute("mFontPath");
                            cellParamSetting.fontSize=Float.parseFloat(cellElement.getAttribute("mTextSize"));
                            cellParamSetting.positionX=Float.parseFloat(cellElement.getAttribute("postionX"));
                            cellParamSetting.positontY=Float.parseFloat(cellElement.getAttribute("postionY"));
                            cellParamSetting.width=Float.parseFloat(cellElement.getAttribute("width"));
                            cellParamSetting.height=Float.parseFloat(cellElement.getAttribute("height"));
                            cellParamSetting.index=Integer.parseInt(cellElement.getAttribute("index"));
                            cellParamSetting.tableMarginParamSetting=new TableMarginParamSetting();
                            // Every Table_Cell must carry its own four-number
                            // tableMarginParamSetting, in the same row, column, row, column order.
                            String[] string = cellElement.getAttribute("tableMarginParamSetting").split(",");
                            cellParamSetting.tableMarginParamSetting.startCellRowIndex=Integer.parseInt(string[0]);
                            cellParamSetting.tableMarginParamSetting.startCellColIndex=Integer.parseInt(string[1]);
                            cellParamSetting.tableMarginParamSetting.endCellRowIndex=Integer.parseInt(string[2]);
                            cellParamSetting.tableMarginParamSetting.endCellColIndex=Integer.parseInt(string[3]);
                            // The cell text comes from the Table_Cell element's own text content.
                            cellParamSetting.textContent=cellElement.getTextContent();
                            tableParamSetting.tableCells.add(cellParamSetting);
                        }
                    }

                    //设置每一项cell的内容
                    tableControl.setTableCells(tableParamSetting.tableCells);
                    //项目设置项目属性
                    tableControl.paramSettingChange(tableParamSetting);
                    // Before it is added, the control has received the cell list through
                    // setTableCells and then the full setting through paramSettingChange, in that
                    // order.
                    controls.add(tableControl);
                }
            }
        }
    }

    //******************************************************************************************************************
    //设备名称
    public static void saveBindDeviceNameToXml(DeviceItem deviceItem) {
        // Persists one bound device to the fixed file ROOT_PATH/xml/device/bindDevice.xml. Each
        // call overwrites that file, so only the latest device is kept. The name and MAC address
        // go to XmlFileHandle, which writes them into the opened stream, and write failures are
        // printed, not thrown.
        String rootPath = ConstantClass.ROOT_PATH + "/xml/device";
        File rootFile = new File(rootPath);
        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }
        String saveDeviceBindPath = rootPath + "/bindDevice.xml";

        FileOutputStream liuOut=null;
        try {
            liuOut = new FileOutputStream(saveDeviceBindPath);
            XmlFileHandle xmlFileHandle = new XmlFileHandle();
            xmlFileHandle.saveDeivceNameToXml(deviceItem.getBluetoothName(), deviceItem.getBluetoothMacAddress(), liuOut);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {//用完流之后，一定要关闭流
            if (liuOut!=null){
                try {
                    liuOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the device stored by saveBindDeviceNameToXml, or a placeholder name with an empty
     * MAC when the file cannot be read. The defaults are set before parsing, so any caught failure
     * still returns them.
     */
    public static DeviceItem getDeviceName() {
        DeviceItem deviceItem=new DeviceItem();
        deviceItem.setBluetoothName("空");
        deviceItem.setBluetoothMacAddress("");
        String rootPath = ConstantClass.ROOT_PATH + "/xml/device";
        File rootFile = new File(rootPath);
        // Creating the folder has no effect on the read. On a first run with no saved device,
        // opening the file below still fails with FileNotFoundException, which is caught.
        if (!rootFile.exists()){
            rootFile.mkdirs();
        }
        String saveDeviceBindPath = rootPath + "/bindDevice.xml";

        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        FileInputStream input=null;
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            File fromFile = new File(saveDeviceBindPath);
            // FileNotFoundException is an IOException, so a missing file lands in the caught
            // branch and the defaults are returned.
            input=new FileInputStream(fromFile);
            //读取绑定设备文件
            Document doc = builder.parse(input);
            Element docEle = doc.getDocumentElement();
            // Only the first DEVICEITEMNAME and DEVICEITEMMAC elements are read. If the name
            // element exists but the MAC element does not, the name has already been set when
            // elementMac turns out null, and the resulting NullPointerException is not caught.
            Element element = (Element) docEle.getElementsByTagName("DEVICEITEMNAME").item(0);
            //设置设备名称和MAC地址
            deviceItem.setBluetoothName(element.getTextContent());
            Element elementMac = (Element) docEle.getElementsByTagName("DEVICEITEMMAC").item(0);
            deviceItem.setBluetoothMacAddress(elementMac.getTextContent());
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {//用完流之后，一定要关闭流
            if (input!=null){
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return deviceItem;
    }

}
