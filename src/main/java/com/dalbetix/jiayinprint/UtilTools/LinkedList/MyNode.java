/*
 * Holds one BaseControl list as passed to the constructor, plus pre and next links that MyLinkList
 * sets and clears.
 */
package com.dalbetix.jiayinprint.UtilTools.LinkedList;

import com.dalbetix.jiayinprint.CTemplateControl.BaseControl;

import java.util.ArrayList;

public class MyNode
{
    public MyNode pre;//上一节点
    public MyNode next;//下一节点
    private ArrayList<BaseControl> baseControls;

    public MyNode(ArrayList<BaseControl> baseControls)
    {
        this.baseControls=baseControls;
    }
    public ArrayList<BaseControl> getBaseControls()
    {
        return  this.baseControls;
    }
}
