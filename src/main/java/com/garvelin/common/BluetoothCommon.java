/*
 * Builds five-byte commands: an opening byte, then three bytes parsed from a hex string, then an
 * XOR checksum of those four. A single eagerly created instance is shared through getInstance.
 */
package com.garvelin.common;

public class BluetoothCommon {
	private static final BluetoothCommon instance = new BluetoothCommon();
	public static BluetoothCommon getInstance(){
		return instance;
	}
	
	private BluetoothCommon(){
		
	}
	
	/** 
     * 拼接开锁指令，末字节为前四字节的异或校验值
     * @param open 
     * @param command 
     * @return 
     */  
    public byte[] getSendBytes(byte open, String command){
    	byte[] cmmd = new byte[5];
    	byte[] tmpcmd = hexStringToByte(command);
    	
    	cmmd[0] = open;
    	cmmd[1] = tmpcmd[0];
    	cmmd[2] = tmpcmd[1];
    	cmmd[3] = tmpcmd[2];
    	// Example: open 0x01 and command "0A0B0C" give 01^0A^0B^0C = 0x0C as the fifth byte. The
    	// command must hold at least six hex chars, or reading tmpcmd throws.
    	byte oigin = 0;
    	for(int i=0;i<cmmd.length-1;i++){
    		oigin ^= cmmd[i];
    	}
    	System.out.println("yihuo==     "+oigin);
    	cmmd[4] = oigin;
    	return cmmd;
    }
	
	/** 
     * 将hex字符串转换成字节数组 的方法
     * 蓝牙专用
     * @param hex 
     * @return 
     */  
    public byte[] hexStringToByte(String hex) {  
        // Two chars make one byte, high nibble first, so "A1" gives 0xA1; with an odd length the
        // last char is dropped.
        int len = (hex.length() / 2);  
        byte[] result = new byte[len];  
        char[] achar = hex.toCharArray();  
        for (int i = 0; i < len; i++) {  
            int pos = i * 2;  
            result[i] = (byte) (toByte(achar[pos]) << 4 | toByte(achar[pos + 1]));  
        }  
        return result;  
    }  

    /** 
     * 将char 转换成 byte的方法 
     * @param c 
     * @return 
     */  
    private int toByte(char c) {  
        // Only 0-9 and uppercase A-F map to 0..15; any other char, lowercase included, yields -1.
        return (byte) "0123456789ABCDEF".indexOf(c);  
    }  
}
