/*
 * Converts StickerViewState to and from UTF-8 JSON for a stream-based store, through one shared
 * INSTANCE. read loads the whole stream and decodes it, and write encodes the state and writes the
 * bytes. getDefault returns a shared state built with all five constructor arguments null.
 */
package app.sessions;

import charsets.CharsetConstants;

import core.Unit;

import datetime.serializers.StreamUtils;

import java.io.FileInputStream;
import java.io.IOException;

import json.JsonCodec;

import serialization.Deserializer;
import serialization.SerialWriter;

import storage.ReadException;
import storage.StoreOutput;
import storage.StoreSerializer;

public final class SessionConfigSerializer
	implements StoreSerializer
{
	public static final SessionConfigSerializer INSTANCE = new SessionConfigSerializer();
	public static final StickerViewState DEFAULT_CONFIG = new StickerViewState(null, null, null, null, null);


	@Override
	public Object getDefault() {
		return DEFAULT_CONFIG;
	}

	@Override
	public Object read(FileInputStream input) throws ReadException {
		// Every failure here, including IOException and malformed JSON, is rethrown as
		// ReadException with the cause attached.
		try {
			JsonCodec codec = JsonCodec.DEFAULT;
			// The whole input is read into memory before decoding starts.
			byte[] bytes = StreamUtils.readBytes(input);
			return (StickerViewState) codec.decode((Deserializer) StickerViewState.Companion.serializer(), new String(bytes, CharsetConstants.UTF_8));
		} catch (Exception e) {
			throw new ReadException("Cannot parse session configs", e);
		}
	}

	@Override
	public Unit write(Object obj, StoreOutput output) throws IOException {
		// obj must be a StickerViewState, or the cast throws before any bytes are written.
		String encoded = JsonCodec.DEFAULT.encode((SerialWriter) StickerViewState.Companion.serializer(), (StickerViewState) obj);
		byte[] bytes = encoded.getBytes(CharsetConstants.UTF_8);
		output.stream.write(bytes);
		return Unit.INSTANCE;
	}
}
