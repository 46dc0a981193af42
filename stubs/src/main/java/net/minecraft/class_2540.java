/* Stand-in for Minecraft's PacketByteBuf (intermediary class_2540): VarInts and strings as bytes. */
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class class_2540 {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final byte[] in;
	private int readIndex;

	/** An empty buffer to write to. */
	public class_2540() {
		this.in = new byte[0];
	}

	/** A buffer to read the given bytes from. */
	public class_2540(byte[] data) {
		this.in = data;
	}

	public byte[] written() {
		return out.toByteArray();
	}

	public class_2540 method_10804(int value) {
		while ((value & ~0x7F) != 0) {
			out.write((value & 0x7F) | 0x80);
			value >>>= 7;
		}
		out.write(value);
		return this;
	}

	public int method_10816() {
		int value = 0;
		for (int shift = 0; shift < 35; shift += 7) {
			byte b = readByte();
			value |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0) {
				return value;
			}
		}
		throw new IllegalStateException("VarInt too big");
	}

	public class_2540 method_10814(String value) {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		method_10804(bytes.length);
		out.write(bytes, 0, bytes.length);
		return this;
	}

	public String method_19772() {
		// No length limit is checked here, unlike Minecraft, which rejects strings over 32767
		// characters when reading or writing them.
		int length = method_10816();
		if (readIndex + length > in.length) {
			throw new IndexOutOfBoundsException("String of " + length + " bytes past the end of the buffer");
		}
		String value = new String(Arrays.copyOfRange(in, readIndex, readIndex + length), StandardCharsets.UTF_8);
		readIndex += length;
		return value;
	}

	private byte readByte() {
		if (readIndex >= in.length) {
			throw new IndexOutOfBoundsException("Read past the end of the buffer");
		}
		return in[readIndex++];
	}
}
