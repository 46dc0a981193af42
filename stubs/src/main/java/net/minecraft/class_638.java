/* Stand-in for Minecraft's ClientWorld (intermediary class_638): the client's copy of the world. */
package net.minecraft;

import java.util.List;

public class class_638 extends class_1937 {
	public class_638(List<class_2248> layers) {
		super(layers, 0L);
	}

	public void addPlayer(class_742 player) {
		add(player);
	}

	/** The blocks the server told this client about, each as the client now sees it. */
	public java.util.Map<class_2338, class_2680> updatedBlocks() {
		return blocks;
	}
}
