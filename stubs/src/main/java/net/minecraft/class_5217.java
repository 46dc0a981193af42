/* Stand-in for Minecraft's WorldProperties (intermediary class_5217) and its SpawnPoint (class_12064). */
package net.minecraft;

public interface class_5217 {
	final class class_12064 {
		private final class_2338 pos;

		public class_12064(class_2338 pos) {
			this.pos = pos;
		}

		public class_2338 method_74897() {
			return pos;
		}
	}
}
