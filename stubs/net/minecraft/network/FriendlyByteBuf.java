// Stand-in for Minecraft: wraps a netty ByteBuf; a compound travels in its plain text form.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf {
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	public FriendlyByteBuf writeInt(int value) {
		source.writeInt(value);
		return this;
	}

	public int readInt() {
		return source.readInt();
	}

	public FriendlyByteBuf m_130064_(BlockPos pos) {
		return writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_());
	}

	public BlockPos m_130135_() {
		return new BlockPos(readInt(), readInt(), readInt());
	}

	/**
	 * Writes length-prefixed UTF-8 text, unlike Minecraft, which writes binary NBT.
	 */
	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		byte[] text = tag.toString().getBytes(StandardCharsets.UTF_8);
		source.writeInt(text.length).writeBytes(text);
		return this;
	}

	public CompoundTag m_130260_() {
		return CompoundTag.parse(source.readCharSequence(source.readInt(), StandardCharsets.UTF_8).toString());
	}
}
