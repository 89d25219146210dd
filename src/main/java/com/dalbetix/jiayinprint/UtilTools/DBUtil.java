/*
 * Reads product and label-layout data from SQL Server databases through the jTDS JDBC driver and
 * copies the rows into maps, item objects or font entries. Each public method opens its own
 * connection with getSQLConnection, runs one query, copies the columns it needs, then closes the
 * result set, statement and connection in a finally block. No connection or statement is shared
 * between calls, and each call blocks while its query runs.
 */
package com.dalbetix.jiayinprint.UtilTools;

import android.content.Context;

import com.dalbetix.jiayinprint.DataItem.FontItem;
import com.dalbetix.jiayinprint.DataItem.GoodPropertyItem;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;

public class DBUtil {
    private static Connection getSQLConnection(String ip, String port, String db_name, String db_password,String data_con){
        Connection con = null;
        try{
            Class.forName("net.sourceforge.jtds.jdbc.Driver");
            con = DriverManager.getConnection("jdbc:jtds:sqlserver://"+ip+":"+port+""+"/"+data_con,db_name, db_password);

        }catch(ClassNotFoundException e){
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return con;
    }

    /**
     * Looks up one product by barcode. Returns null when there is no connection, no matching row
     * or a SQL error. Otherwise it returns eight entries keyed by the column names read below, and
     * each value may be null.
     */
    public static HashMap<String,String> GetGoodPropertyItem(String ID){
        HashMap<String, String> hashMap = null;
        Connection con = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        try{
            con=DBUtil.getSQLConnection("203.0.113.10","2325","sa","DB_PASSWORD_PLACEHOLDER","price");

            // Returning here still runs the finally block, which finds every resource null and
            // closes nothing.
            if (con == null)
                return hashMap;
            // The placeholder keeps the barcode out of the SQL text, and top 1 picks a single row
            // when several share the barcode.
            st=con.prepareStatement("select top 1 * from Good_Public where barcode=?");
            st.setString(1, ID);
            rs=st.executeQuery();
            if(rs.next()){
                hashMap = new HashMap<>();
                hashMap.put("address",rs.getString("address"));
                hashMap.put("barcode", rs.getString("barcode"));
                hashMap.put("brand", rs.getString("brand"));
                hashMap.put("goodsName", rs.getString("goodsName"));
                hashMap.put("package", rs.getString("package"));
                hashMap.put("price", rs.getString("price"));
                hashMap.put("standard", rs.getString("standard"));
                hashMap.put("supplier", rs.getString("supplier"));
            }

        }catch (SQLException sqlEx) {
            sqlEx.printStackTrace();
        }finally {
            try {
                if (rs != null)
                    rs.close();
                if (st != null)
                    st.close();
                if (con != null)
                    con.close();
            }
            catch (SQLException sqlEx) {
            }
        }
        return hashMap;
    }
    /**
     * Builds one GoodPropertyItem per row stored under InfoID, keeping sizes and positions as
     * strings. The list is never null: it is empty on no connection, no match or SQL error, and it
     * keeps the rows already read if an error occurs mid-read.
     */
    public static ArrayList<GoodPropertyItem> GetGoodPropertyItemS(String InfoID){
        ArrayList<GoodPropertyItem> goodPropertyItemS = new ArrayList<>();
        Connection con = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        try{
            con=DBUtil.getSQLConnection("203.0.113.10","2325","sa","DB_PASSWORD_PLACEHOLDER","Food");

            if (con == null)
                return goodPropertyItemS;
            st=con.prepareStatement("select * from WP_PbTempData_Scan_Fill_Info where InfoID=?");
            st.setString(1, InfoID);
            rs=st.executeQuery();
            while(rs.next()){
                GoodPropertyItem goodPropertyItem = new GoodPropertyItem();
                goodPropertyItem.context = rs.getString("context");
                goodPropertyItem.good_type = rs.getString("good_type");
                goodPropertyItem.height = rs.getString("height");
                goodPropertyItem.mTextSize = rs.getString("mTextSize");
                goodPropertyItem.postionX = rs.getString("postionX");
                goodPropertyItem.postionY = rs.getString("postionY");
                goodPropertyItem.type = rs.getString("type");
                goodPropertyItem.width = rs.getString("width");
                goodPropertyItemS.add(goodPropertyItem);
            }

        }catch (SQLException sqlEx) {
            sqlEx.printStackTrace();
        }finally {
            try {
                if (rs != null)
                    rs.close();
                if (st != null)
                    st.close();
                if (con != null)
                    con.close();
            }
            catch (SQLException sqlEx) {
            }
        }
        return  goodPropertyItemS;
    }

    /**
     * Appends to the caller's list instead of returning one. Any exception, including one from a
     * null connection or a null path, is caught and printed, and items added before the failure
     * stay in the list.
     */
    public static void SetFontItemS(ArrayList<FontItem> fontItems, Context context){
        Connection con = null;
        Statement st = null;
        ResultSet rs = null;
        try{
            con=getSQLConnection("203.0.113.10","2325","sa","DB_PASSWORD_PLACEHOLDER","Food");

            st=con.createStatement();
            rs=st.executeQuery("select * from Font_List");
            while(rs.next()){
                FontItem fontItem = new FontItem();
                fontItem.name = rs.getString("name");
                fontItem.path = rs.getString("path");
                // Keeps the text after the last slash: fonts/a.ttf gives a.ttf, while a path with
                // no slash gives lastIndexOf -1, so substring(0) keeps the whole path.
                fontItem.fileName = fontItem.path.substring(fontItem.path.lastIndexOf("/")+1) ;
                fontItem.fontDownName = "下载";
                fontItems.add(fontItem);
            }

        }catch (Exception sqlEx) {
            sqlEx.printStackTrace();
        }finally {
            try {
                if (rs != null)
                    rs.close();
                if (st != null)
                    st.close();
                if (con != null)
                    con.close();
            }
            catch (SQLException sqlEx) {
            }
        }
    }
}
