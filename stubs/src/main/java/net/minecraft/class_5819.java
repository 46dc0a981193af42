/* Stand-in for Minecraft's Random (intermediary class_5819), backed by java.util.Random. */
package net.minecraft;

public interface class_5819 {
	int method_43048(int bound);

	double method_43058();

	long method_43055();

	boolean method_43056();

	static class_5819 create(long seed) {
		// Unlike Minecraft's, sharing this across threads does not throw.
		java.util.Random random = new java.util.Random(seed);
		return new class_5819() {
			public int method_43048(int bound) {
				return random.nextInt(bound);
			}

			public double method_43058() {
				return random.nextDouble();
			}

			public long method_43055() {
				return random.nextLong();
			}

			public boolean method_43056() {
				return random.nextBoolean();
			}
		};
	}
}
