/* Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload type that may travel. */
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry<B> {
	private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>();

	private final Map<class_8710.class_9154<?>, class_9139<? super B, ?>> codecs = new HashMap<>();

	private PayloadTypeRegistry() {
	}

	public static PayloadTypeRegistry<class_9129> playS2C() {
		return PLAY_S2C;
	}

	public <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
		codecs.put(id, codec);
		return new class_8710.class_9155<>(id, codec);
	}

	/** The codec registered for the id; a type never registered cannot travel. */
	@SuppressWarnings("unchecked")
	<T> class_9139<? super B, T> codec(class_8710.class_9154<?> id) {
		class_9139<? super B, T> codec = (class_9139<? super B, T>) codecs.get(id);
		if (codec == null) {
			throw new IllegalArgumentException("Payload type " + id.id() + " is not registered");
		}
		return codec;
	}
}
