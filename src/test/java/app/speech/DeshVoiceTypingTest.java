package app.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import appconfig.settings.AppConfig;

import com.ixtebex.voice.view.VoiceUiState;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAudioRecord;

import speech.RecognitionConfig;
import speech.SpeechListener;

/**
 * Native voice typing through the desh speech recognizer (job A1-9): the recognizer streams the
 * microphone to the server named by the desh_endpoint setting (here a websocket stand-in on
 * 127.0.0.1) and hands its partial and final answers to the voice typing listener.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeshVoiceTypingTest {
  private ServerSocket server;
  private final List<String> serverTexts = Collections.synchronizedList(new ArrayList<>());
  private final AtomicInteger audioFrames = new AtomicInteger();

  static final class Recorder implements SpeechListener {
    final List<String> events = Collections.synchronizedList(new ArrayList<>());

    @Override public void onReadyForSpeech() { events.add("ready"); }
    @Override public void onBeginningOfSpeech() { events.add("begin"); }
    @Override public void onBufferReceived(byte[] buffer) { }
    @Override public void onPartialResults(List<String> candidates) { events.add("partial " + candidates); }
    @Override public void onResults(List<String> candidates) { events.add("results " + candidates); }
    @Override public void onSegmentEnd() { events.add("segment"); }
    @Override public void onEndOfSpeech(VoiceUiState.VoiceUiPhase phase) { events.add("end"); }
    @Override public void onError(int code) { events.add("error " + code); }
  }

  @Before
  public void setUp() throws Exception {
    server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    Thread thread = new Thread(this::serveOneSession);
    thread.setDaemon(true);
    thread.start();
    Context context = RuntimeEnvironment.getApplication();
    AppConfig.mSharedPrefs = context.getSharedPreferences("test_config", 0);
    AppConfig.mSharedPrefs.edit()
        .putString("desh_endpoint", "ws://127.0.0.1:" + server.getLocalPort() + "/sr")
        .commit();
    // The microphone: 20 ms of 16 kHz 16-bit mono per read.
    ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
      @Override
      public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
        try {
          Thread.sleep(20);
        } catch (InterruptedException e) {
          return 0;
        }
        return Math.min(sizeInBytes, 640);
      }
    });
  }

  @After
  public void tearDown() throws Exception {
    ShadowAudioRecord.clearSource();
    server.close();
  }

  @Test
  public void streamsTheMicrophoneAndDeliversPartialAndFinalText() {
    VoiceInputController recognizer = new VoiceInputController();
    Recorder listener = new Recorder();
    recognizer.setListener(listener);
    recognizer.start(new RecognitionConfig("mr-IN"));

    long deadline = System.currentTimeMillis() + 10_000;
    while (System.currentTimeMillis() < deadline
        && listener.events.stream().noneMatch(e -> e.startsWith("results") || e.startsWith("error"))) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        break;
      }
    }
    recognizer.destroy();

    assertEquals(List.of("ready", "begin", "partial [नमस]", "results [नमस्कार, नमस्ते]"), listener.events);
    assertTrue(serverTexts.get(0), serverTexts.get(0).contains("\"sample_rate\": 16000"));
    assertTrue(audioFrames.get() > 0);
  }

  // A one-session websocket server: answers a partial after the first audio frame and the
  // alternatives after the third.
  private void serveOneSession() {
    try (Socket socket = server.accept()) {
      InputStream in = socket.getInputStream();
      OutputStream out = socket.getOutputStream();
      String key = null;
      StringBuilder line = new StringBuilder();
      int c;
      while ((c = in.read()) != -1) {
        if (c == '\n') {
          String header = line.toString().trim();
          if (header.isEmpty()) {
            break;
          }
          if (header.toLowerCase().startsWith("sec-websocket-key:")) {
            key = header.substring(header.indexOf(':') + 1).trim();
          }
          line.setLength(0);
        } else {
          line.append((char) c);
        }
      }
      String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
          .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.US_ASCII)));
      out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
          + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
      out.flush();
      DataInputStream data = new DataInputStream(in);
      while (true) {
        int first = data.readUnsignedByte();
        int second = data.readUnsignedByte();
        long length = second & 0x7f;
        if (length == 126) {
          length = data.readUnsignedShort();
        } else if (length == 127) {
          length = data.readLong();
        }
        byte[] mask = new byte[4];
        data.readFully(mask);
        byte[] payload = new byte[(int) length];
        data.readFully(payload);
        for (int i = 0; i < payload.length; i++) {
          payload[i] ^= mask[i % 4];
        }
        int opcode = first & 0x0f;
        if (opcode == 8) {
          return;
        } else if (opcode == 1) {
          serverTexts.add(new String(payload, StandardCharsets.UTF_8));
        } else if (opcode == 2) {
          int frames = audioFrames.incrementAndGet();
          if (frames == 1) {
            sendText(out, "{\"partial\" : \" नमस \"}");
          } else if (frames == 3) {
            sendText(out, "{\"alternatives\" : [{\"text\" : \"नमस्कार\"}, {\"text\" : \"नमस्ते\"}]}");
          }
        }
      }
    } catch (Exception e) {
      // The client closed the connection.
    }
  }

  private static void sendText(OutputStream out, String text) throws Exception {
    byte[] payload = text.getBytes(StandardCharsets.UTF_8);
    ByteArrayOutputStream frame = new ByteArrayOutputStream();
    frame.write(0x81);
    if (payload.length < 126) {
      frame.write(payload.length);
    } else {
      frame.write(126);
      frame.write(payload.length >> 8);
      frame.write(payload.length & 0xff);
    }
    frame.write(payload);
    out.write(frame.toByteArray());
    out.flush();
  }
}
