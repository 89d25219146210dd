/*
 * Holds what the app keeps about one Bluetooth device: its name, MAC address, four UUID strings, a
 * FastBLE BleDevice handle, an Android BluetoothDevice handle and a connected flag. Every member
 * is a plain setter or getter with no checks, so values come back exactly as stored, and reference
 * fields stay null until they are set.
 */
package com.dalbetix.jiayinprint.DataItem;

import android.bluetooth.BluetoothDevice;

import com.clj.fastble.data.BleDevice;

public class DeviceItem {

	private String bluetoothName;//蓝牙设备的名字
	private String bluetoothMacAddress;//蓝牙设备的MAC地址
	/**
	 * The four UUIDs are kept as strings and are never parsed here.
	 */
	private String service_uuid;//服务uuid
	private String write_uuid;//写uuid
	private String read_uuid;//读uuid
	private String notify_uuid;//通知uuid

	/**
	 * Stored separately from bluetoothDevice, so setting one leaves the other unchanged.
	 */
	private BleDevice bleDevice;//蓝牙设备
	private BluetoothDevice bluetoothDevice;//蓝牙设备

	/**
	 * Read through getIsConnect and written through setConnect, and nothing else in the class
	 * changes it.
	 */
	private boolean isConnect = false;//判断设备是否连接
	
	public void setBluetoothName(String name){
		this.bluetoothName = name;
	}
	public String getBluetoothName(){
		return this.bluetoothName;
	}
	public void setBluetoothMacAddress(String macAdress){
		this.bluetoothMacAddress = macAdress;
	}
	public String getBluetoothMacAddress(){
		return this.bluetoothMacAddress;
	}
	public void setBleDevice(BleDevice bleDevice) {
		this.bleDevice = bleDevice;
	}
	public BleDevice getBleDevice(){
		return this.bleDevice;
	}
	public String getService_uuid() {
		return service_uuid;
	}
	public void setService_uuid(String service_uuid) {
		this.service_uuid = service_uuid;
	}
	public String getWrite_uuid() {
		return write_uuid;
	}
	public void setWrite_uuid(String write_uuid) {
		this.write_uuid = write_uuid;
	}
	public String getRead_uuid() {
		return read_uuid;
	}
	public void setRead_uuid(String read_uuid) {
		this.read_uuid = read_uuid;
	}
	public void setNotify_uuid(String notify_uuid) {
		this.notify_uuid = notify_uuid;
	}

	public String getNotify_uuid(){
		return this.notify_uuid;
	}

	public void setBluetoothDevice(BluetoothDevice bluetoothDevice){
		this.bluetoothDevice = bluetoothDevice;
	}
	public BluetoothDevice getBluetoothDevice(){
		return this.bluetoothDevice;
	}
	public boolean getIsConnect(){
		return this.isConnect;
	}
	public void setConnect(boolean isConnect){
		this.isConnect = isConnect;
	}
}
