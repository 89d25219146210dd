/*
 * Keeps a bounded, doubly linked history of BaseControl lists with a movable cursor. addNewNode
 * discards every node after the cursor, appends the new node and moves the cursor onto it. It then
 * trims the oldest nodes so the chain, counting the head, holds at most maxStep nodes. nextStep
 * and preStep move the cursor one node, and callers check isHaveNext or isHavePre before calling
 * them.
 */
package com.dalbetix.jiayinprint.UtilTools.LinkedList;

import java.util.ArrayList;

public class MyLinkList
{
    /**
     * Upper bound on the node count returned by getSize, which includes the head; set to 11 in the
     * constructor.
     */
    private int maxStep;
    /**
     * Oldest retained node: it starts as a placeholder holding an empty list and is replaced by
     * its successor during trimming.
     */
    private MyNode head;
    /**
     * Cursor; right after addNewNode it is the newest node in the chain.
     */
    private MyNode currentNode;

    public MyLinkList()
    {
        maxStep = 11;
        this.head=new MyNode(new ArrayList<>());
        this.currentNode=head;
    }

    public int getSize() {
        MyNode myNode=this.head.next;
        // Counting starts at 1 so the head is included, then adds one per following node; for
        // example, head plus two nodes gives 3.
        int i=1;
        while(true)
        {
            if(myNode!=null)
            {
                myNode=myNode.next;
                i++;
            }
            else
            {
                break;
            }
        }
        return i;
    }
    public void addNewNode(MyNode myNode)
    {
        // Nodes ahead of the cursor are unlinked first, so adding after stepping back drops the
        // steps that were ahead.
        MyNode MyNode=this.currentNode.next;
        this.currentNode.next=null;
        while(true)
        {
            if( MyNode!=null)
            {
                MyNode MyNode2 = MyNode.next;
                MyNode.next=null;
                MyNode.pre=null;
                MyNode = MyNode2;
            }
            else
            {
                break;
            }
        }
        this.currentNode.next = myNode;
        myNode.pre = this.currentNode;
        this.currentNode = myNode;
        removeSpareNode();
    }

    /**
     * 将最老数据删除
     */
    private void removeSpareNode()
    {
        // Example: with 12 nodes and maxStep 11 the loop runs once, so the old head is unlinked
        // and its successor becomes head with pre cleared, which makes isHavePre false there.
        int currentSize=getSize();
        if(currentSize> maxStep)
        {
            MyNode myNode2=head;
            for(int i=0;i<currentSize- maxStep;i++)
            {
                MyNode MyNode=myNode2.next;
                myNode2.next=null;
                MyNode.pre=null;
                this.head=MyNode;
                myNode2=MyNode;
            }
        }
    }

    public boolean isHavePre()
    {
        if(this.currentNode.pre!=null)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public boolean isHaveNext()
    {
        if(this.currentNode.next!=null)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public MyNode nextStep()
    {
        // Precondition: isHaveNext() is true; otherwise the cursor becomes null and any later call
        // that reads it throws a NullPointerException.
        this.currentNode=this.currentNode.next;
        return this.currentNode;
    }

    public MyNode preStep()
    {
        // Precondition: isHavePre() is true, for the same reason as nextStep.
        this.currentNode=this.currentNode.pre;
        return this.currentNode;
    }
}
