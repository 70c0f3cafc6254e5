/*
 * Computes MD5 digests as lowercase hex for strings, files and streams. md5 encodes text in the
 * platform default charset and formats with toHex, and md5Hex uses UTF-8 and its own per-byte
 * formatting. The file and stream versions read in 2048-byte chunks and format with toHexChars.
 * ApiClient's signatures go through md5Hex, so any change to its charset or output changes every
 * sign sent.
 */
package com.dalbevo.app.api;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
	
	final private static char[] HEX_CHARS = { '0', '1', '2', '3', '4', '5',
		'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	
	private static String ALGORITHM = "MD5";
	
	/**
	 * A null input gives null, and any digest failure is rethrown as an unchecked exception.
	 * Because the bytes come from the default charset, non-ASCII text can hash differently here
	 * than in md5Hex.
	 */
	public static String md5(String msg) {
		if (msg == null) {
			return null;
		}
		try {
			MessageDigest digest = MessageDigest.getInstance(ALGORITHM);
			digest.update(msg.getBytes());
			return toHex(digest.digest());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 将字符串进行md5计算
	 */
	public static String md5Hex(String theTarget) {
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance(ALGORITHM);
			messageDigest.reset();
			messageDigest.update(theTarget.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			System.out.println("NoSuchAlgorithmException caught!");
			System.exit(-1);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		byte[] byteArray = messageDigest.digest();

		StringBuffer md5StrBuff = new StringBuffer();

		for (int i = 0; i < byteArray.length; i++) {
			// toHexString drops leading zeros, so a byte 0x0a gives "a" and needs the extra 0;
			// that keeps two chars per byte, 32 in all.
			if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
				md5StrBuff.append("0").append(
						Integer.toHexString(0xFF & byteArray[i]));
			else
				md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
		}

		return md5StrBuff.toString();
	}
	
	private static String toHex(byte[] data) {
		int l = data.length;
		StringBuilder sb = new StringBuilder(l * 2);
		for (int i = 0; i < l; i++) {
			// High nibble first, then low. The 0x0f mask keeps negative bytes in range: (byte)0xF3
			// gives f, then 3.
			sb.append(HEX_CHARS[(data[i] >> 4) & 0x0f]);
			sb.append(HEX_CHARS[data[i] & 0x0f]);
		}
		return sb.toString();
	}
	
	
	/**
	 * 获取文件的md5值
	 * 
	 * @param file
	 *            需要获取的文件
	 * @return 返回字符串
	 */
	public static String md5OfFile(File file) {
		FileInputStream in = null;
		String md5 = null;
		try {
			MessageDigest md = MessageDigest.getInstance(ALGORITHM);
			in = new FileInputStream(file);
			int read = -1;
			byte[] buf = new byte[2048];
			// read returns -1 only at end of stream, and only the bytes actually read are hashed,
			// so a short last chunk is handled.
			while ((read = in.read(buf)) != -1) {
				md.update(buf, 0, read);
			}
			md5 = toHexChars(md.digest());
		} catch (Exception e) {
			// Any failure, including a missing file, is printed and leaves md5 null.
			e.printStackTrace();
		} finally {
			try {
				// in is still null if opening failed; otherwise it is closed whether or not
				// hashing succeeded.
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return md5;
	}

	/**
	 * 获取InputStream的MD5值
	 *
	 * @param in
	 *            需要计算的流
	 * @return 返回字符串值
	 */
	public static String md5OfStream(InputStream in) {
		// Reads the stream to its end but never closes it, so the caller still owns it; returns
		// null on any error.
		try {
			MessageDigest md = MessageDigest.getInstance(ALGORITHM);

			int read = -1;
			byte[] buf = new byte[2048];
			while ((read = in.read(buf)) != -1) {
				md.update(buf, 0, read);
			}
			return toHexChars(md.digest());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	private static String toHexChars(byte[] in) {
		// Sized for exactly 16 bytes, the MD5 digest length, giving 32 hex chars; both callers
		// pass MD5 digests.
		char[] out = new char[16 * 2];

		for (int i = 0, j = 0; i < 16;) {
			// The byte is sign-extended when widened to int; the 0x0f masks keep both indexes in
			// 0..15.
			int current = in[i++];
			out[j++] = HEX_CHARS[(current >>> 4) & 0x0f];
			out[j++] = HEX_CHARS[current & 0x0f];
		}
		return new String(out);
	}
}
