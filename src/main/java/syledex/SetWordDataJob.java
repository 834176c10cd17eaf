/*
 * The job is built with the IME service and the manager. m makes a fresh copy through o for the
 * given continuation and runs q, which does all the work without suspending. q parses the raw word
 * resource into a WordIndexBuilder on the manager's decoder, publishes wordTable and letterIndex,
 * then sets ready and asks KeyboardSettings to update. A Firebase Performance trace named
 * gesture_dict_load times the load.
 */
package syledex;

import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.gauges.GaugeManager;

import app.core.ImeService;

import app.perf2.TraceFactory;

import app.appcontext.AppContextHolder;

import du.e0_2;
import du.q_2;

import java.io.InputStream;

import ju.i_2;

import jv.d0_2;

import ru.p_2;

import xw.a0_2;
import xw.r_2;

import keyboard.touch.KeyboardService;

import keyboard.settings.KeyboardSettings;

// Loads the gesture-typing word list from the bundled resource into the decoder.
@ju.e_2(c = "com.ixtebex.syledex.GlideTypingManager$setWordData$1", f = "GlideTypingManager.kt", l = {}, m = "invokeSuspend", v = 1)
public final class SetWordDataJob extends i_2 implements p_2 {
    public final ImeService context;
    public final SyleDexManager manager;

    public SetWordDataJob(ImeService imeService, SyleDexManager syleDexManager, hu.f_2 continuation) {
        super(2, continuation);
        this.context = imeService;
        this.manager = syleDexManager;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        d0_2 coroutineScope = (d0_2) obj;
        return ((SetWordDataJob) o((hu.f_2) obj2, coroutineScope)).q(e0_2.a);
    }

    @Override
    public final hu.f_2 o(hu.f_2 continuation, Object obj) {
        return new SetWordDataJob(this.context, this.manager, continuation);
    }

    @Override
    public final Object q(Object obj) {
        iu.a_2 coroutineSingletons = iu.a_2.COROUTINE_SUSPENDED;
        q_2.b(obj);
        TraceFactory traceFactory = AppContextHolder.prefs;
        traceFactory.getClass();
        ((fs.b) traceFactory.perfProvider).getClass();
        Trace trace = new Trace("gesture_dict_load", ps.e_2.T, new com.google.firebase.perf.util.a_2(), gs.a_2.a(),
                GaugeManager.getInstance());
        // The trace starts before the resource is opened and stops after it is closed, so it
        // covers both reading and indexing.
        trace.start();
        ImeService imeService = this.context;
        InputStream openRawResource = imeService.getResources().openRawResource(2132017168);
        openRawResource.getClass();
        r_2 source = av.a_2.p(openRawResource);
        a0_2 bufferedSource = new a0_2(source);
        SyleDexManager syleDexManager = this.manager;
        try {
            // Resource layout: an int word count, then for each word one unsigned length byte (0
            // to 255), that many text bytes, and one unsigned byte passed to addWord as the word's
            // key.
            int readInt = bufferedSource.readInt();
            GestureDecoder gestureDecoder = syleDexManager.decoder;
            GestureDecoder.WordIndexBuilder wordIndexBuilder = gestureDecoder.new WordIndexBuilder(readInt);
            for (int i = 0; i < readInt; i++) {
                // & 255 turns the signed byte into 0..255, so a byte of -1 becomes 255.
                long readByte = bufferedSource.readByte() & 255;
                bufferedSource.Q0(readByte);
                String word = bufferedSource.y.j0(readByte, av.c_2.a);
                wordIndexBuilder.addWord(bufferedSource.readByte() & 255, word);
            }
            // Both tables are assigned only after the whole list is parsed, so the decoder never
            // holds a partial index from this job.
            gestureDecoder.wordTable = wordIndexBuilder.words;
            gestureDecoder.letterIndex = wordIndexBuilder.index;
            e0_2 unit = e0_2.a;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                ou.a_2.b(bufferedSource, th);
            }
        }
        bufferedSource.close();
        trace.stop();
        // ready is volatile and written after the tables, so a thread that reads it as true also
        // sees wordTable and letterIndex.
        this.manager.ready = true;
        KeyboardSettings keyboardSettings = KeyboardService.settings;
        keyboardSettings.needsUpdate = true;
        keyboardSettings.update();
        return e0_2.a;
    }
}
