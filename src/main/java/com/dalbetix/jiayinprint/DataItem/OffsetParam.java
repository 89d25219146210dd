/*
 * Four float offsets (up, down, left and right), each starting at 0.0f.
 */
package com.dalbetix.jiayinprint.DataItem;

public class OffsetParam {

	public float offsetup = 0.0f;
	public float offsetdown = 0.0f;
	public float offsetleft = 0.0f;
	public float offsetright = 0.0f;
}
