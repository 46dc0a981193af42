/* Stand-in for Minecraft's CustomPayload (intermediary class_8710), its Id (class_9154) and Type (class_9155). */
package net.minecraft;

public interface class_8710 {
	class_9154<? extends class_8710> method_56479();

	static <T extends class_8710> class_9154<T> method_56483(String path) {
		return new class_9154<>(class_2960.method_60655("minecraft", path));
	}

	static <B, T extends class_8710> class_9139<B, T> method_56484(class_9143<B, T> encoder, class_9141<B, T> decoder) {
		return new class_9139<>() {
			@Override
			public T decode(B buf) {
				return decoder.decode(buf);
			}

			@Override
			public void encode(B buf, T value) {
				encoder.encode(value, buf);
			}
		};
	}

	record class_9154<T extends class_8710>(class_2960 id) {
	}

	record class_9155<B, T extends class_8710>(class_9154<T> id, class_9139<B, T> codec) {
	}
}
