/*
 * Copies values from a product record or from a data-source row into the content of template
 * controls. resetControllerByGood matches each text or barcode control's content type against a
 * fixed set of keys filled from a GoodToControllClass. resetControllerByDataSouce matches each
 * text, barcode or QR control's data-source name against column names. The two
 * getGoodToControllClass methods build the object that resetControllerByGood consumes. Both reset
 * methods change the controls in place and print any exception instead of throwing it, so a
 * failure part way through leaves the earlier controls updated.
 */
package com.dalbetix.jiayinprint.UtilTools;

import com.dalbetix.jiayinprint.CTemplateControl.BarCodeControl;
import com.dalbetix.jiayinprint.CTemplateControl.BaseControl;
import com.dalbetix.jiayinprint.CTemplateControl.QRCodeControl;
import com.dalbetix.jiayinprint.CTemplateControl.TextControl;
import com.dalbetix.jiayinprint.DataItem.GoodClass;
import com.dalbetix.jiayinprint.DataItem.GoodToControllClass;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 用作商品传值到模板控件中
 */

public class GoodInfoToControlHandle {


    /**
     * Controls whose content type is not a key are left as they are, and so are QR controls. A key
     * that is present with a null value still overwrites the control's content with null.
     */
    public void resetControllerByGood(ArrayList<BaseControl> baseControls, GoodToControllClass goodToControllClas) {

        if (baseControls == null) {
            return;
        }
        try {
            // A null goodToControllClas throws at the first put; the exception is caught there, so
            // no control changes.
            HashMap<String, String> keyAndValue = new HashMap<>();//用作匹配控件的内容类型
            // Keys are the content-type names a control may carry; for example, a TextControl with
            // content type "Price" gets getPrice().
            keyAndValue.put("Address", goodToControllClas.getAddress());
            keyAndValue.put("Biaojiaqian", goodToControllClas.getBiaojiaqian());
            keyAndValue.put("Code",goodToControllClas.getCode());
            keyAndValue.put("Jiaoyou",goodToControllClas.getjiaoyou());
            keyAndValue.put("Name",goodToControllClas.getName());
            keyAndValue.put("Price",goodToControllClas.getPrice());
            keyAndValue.put("Shengchanshang",goodToControllClas.getShengchanshang());
            keyAndValue.put("Specification",goodToControllClas.getSpecification());
            keyAndValue.put("tiaoprice",goodToControllClas.gettiaoprice());
            keyAndValue.put("Type",goodToControllClas.getType());
            keyAndValue.put("Unit",goodToControllClas.getUnit());
            keyAndValue.put("PayCode", goodToControllClas.getPayCode());
            keyAndValue.put("QiTa", goodToControllClas.getQita());

            for (int i = 0; i < baseControls.size(); i++) {

                BaseControl baseControl = baseControls.get(i);
                if (baseControl instanceof TextControl) {
                    TextControl textControl = (TextControl )baseControl;
                    if (keyAndValue.containsKey(textControl.getContentType())) {
                        textControl.setmContent(keyAndValue.get(textControl.getContentType()));
                    }
                } else if (baseControl instanceof BarCodeControl) {

                    BarCodeControl barCodeControl = (BarCodeControl) baseControl;
                    if (keyAndValue.containsKey(barCodeControl.getContentType())) {
                        barCodeControl.setmContent(keyAndValue.get(barCodeControl.getContentType()));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Checks from the last character back. An empty string has no characters and so counts as
     * numeric, Character.isDigit also accepts non-ASCII digits, and a null string throws.
     */
    private boolean isNumeric(String str) {
        for (int i = str.length(); --i >= 0; ) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    /**
     * A row that ends before column i, because its last cells are empty, has "" there, as an empty
     * cell inside the row does.
     */
    private String valueAt(ArrayList<String> dataSouce, int i) {
        return i < dataSouce.size() ? dataSouce.get(i) : "";
    }
    /**
     * The two lists are parallel: dataSouce.get(i) is the value for column dataSouceCol.get(i).
     */
    public void resetControllerByDataSouce(ArrayList<BaseControl> baseControls, ArrayList<String> dataSouceCol,ArrayList<String> dataSouce) {

        // A null dataSouceCol or dataSouce throws inside the try, where the exception is only
        // printed.
        if (baseControls == null) {
            return;
        }
        try {


            for (int i = 0; i < baseControls.size(); i++) {

                BaseControl baseControl = baseControls.get(i);
                if (baseControl instanceof TextControl) {
                    TextControl textControl = (TextControl )baseControl;
                   // indexOf returns the first column with that name, so a later column with the
                   // same name is never used; a control that matches no column keeps its content.
                   int ret =  dataSouceCol.indexOf(textControl.getDataSouce());
                    if(ret>=0) {
                        textControl.setmContent(valueAt(dataSouce, ret));
                    }
                } else if (baseControl instanceof BarCodeControl) {

                    BarCodeControl barCodeControl = (BarCodeControl) baseControl;
                    int ret =  dataSouceCol.indexOf(barCodeControl.getDataSouce());
                    if(ret>=0) {
                        // Barcodes take only all-digit values: "6901234" is set, while "12A" keeps
                        // the old content. An empty cell passes this check and sets "".
                        if(isNumeric(valueAt(dataSouce, ret))) {
                            barCodeControl.setmContent(valueAt(dataSouce, ret));
                        }
                    }
                }
                else if (baseControl instanceof QRCodeControl) {

                    QRCodeControl qrCodeControl = (QRCodeControl) baseControl;
                    int ret =  dataSouceCol.indexOf(qrCodeControl.getDataSouce());
                    if(ret>=0) {
                        qrCodeControl.setmContent(valueAt(dataSouce, ret));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    /**
     * Copies the product's fields plus the two given values; Jiaoyou, tiaoprice, Type and PayCode
     * are not set here.
     */
    public GoodToControllClass getGoodToControllClassByGoodData(GoodClass goodClass, String nowBiaojiaqian, String nowQiTa) {

        GoodToControllClass goodToControllClass = new GoodToControllClass();

        goodToControllClass.setAddress(goodClass.getgoodaddress());
        goodToControllClass.setBiaojiaqian(nowBiaojiaqian);
        goodToControllClass.setCode(goodClass.getgoodCode());
        goodToControllClass.setName(goodClass.getgoodName());
        goodToControllClass.setPrice(goodClass.getPrice());
        goodToControllClass.setShengchanshang(goodClass.getsupplier());
        goodToControllClass.setSpecification(goodClass.getgoodstandard());
        goodToControllClass.setUnit(goodClass.getpackages());
        goodToControllClass.setQita(nowQiTa);

        return goodToControllClass;

    }

    /**
     * Only PayCode is set here, so resetControllerByGood writes to other matched controls whatever
     * the remaining getters return.
     */
    public GoodToControllClass getGoodToControllClassByPayCode(String payCode) {

        GoodToControllClass goodToControllClass = new GoodToControllClass();
        goodToControllClass.setPayCode(payCode);
        return goodToControllClass;
    }
}
