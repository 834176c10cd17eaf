package app.dictionary.jobs;

import com.android.inputmethod.latin.BinaryDictionary;
import com.ixtebex.vellabex.testing.UserDictViewerActivity.WordsResultCallback;
/* Types of kind 1 below (kept as comment):
import com.google.android.gms.internal.measurement.o2_2;
*/

import app.dictionary.entry.DictionaryWord;
import app.dictionary.entry.FileHeader;
import app.keyboard.core.ThreadChecks;
/*
import app.network.Dispatcher;
import app.network.Request;
import equality.Equality;
import maps.MapUtils;
*/

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Two jobs share this class, chosen by kind. 0 dumps a dictionary as text to a callback; any other
 * value cancels all requests for a key.
 */
public final class DictionaryDumpTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DictionaryDumpTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                DictionaryHolder dictionaryHolder = (DictionaryHolder) this.target;
                WordsResultCallback callback = (WordsResultCallback) this.argument;
                BinaryDictionary binaryDictionary = dictionaryHolder.dictionary;
                if (binaryDictionary != null) {
                    StringBuilder builder = new StringBuilder();
                    // A header failure is written into the dump instead of aborting it, so the
                    // word list still follows.
                    try {
                        FileHeader header = binaryDictionary.getHeader();
                        builder.append("V");
                        builder.append(binaryDictionary.getFormatVersion());
                        builder.append("\n\n");
                        if (header != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) header.source.attributes).entrySet()) {
                                builder.append((String) entry.getKey());
                                builder.append(": ");
                                builder.append((String) entry.getValue());
                                builder.append("\n");
                            }
                            builder.append("\n");
                        } else {
                            builder.append("Header null.\n\n");
                        }
                    } catch (Exception exception) {
                        builder.append("Cannot fetch header information.");
                        builder.append(exception);
                        builder.append("\n\n");
                    }
                    // Token 0 starts the walk and a returned next token of 0 ends it. A null word
                    // ends it too, appending the empty-dictionary note.
                    int token = 0;
                    do {
                        BinaryDictionary.GetNextWordPropertyResult nextWordProperty = binaryDictionary.getNextWordProperty(token);
                        DictionaryWord wordProperty = nextWordProperty.mWordProperty;
                        if (wordProperty == null) {
                            builder.append(" dictionary is empty.\n\n");
                            break;
                        }
                        builder.append(wordProperty);
                        builder.append("\n\n");
                        token = nextWordProperty.mNextToken;
                    } while (token != 0);
                    callback.accept(builder.toString());
                    return;
                }
                // With no open dictionary the callback receives null, not an empty dump.
                callback.accept(null);
                return;
            }
            default: {
                // Kind 1 was the main-thread lambda of a request dispatcher's cancel(key); app.network.Dispatcher
                // .cancel(tag) runs it in place now, and nothing creates this class with kind 1. Kept as it was:
                /*
                Dispatcher dispatcher = (Dispatcher) this.target;
                String key = (String) this.argument;
                // Requests and inFlightRequests are only touched on the main thread. On any other
                // thread the call only logs and changes nothing.
                if (ThreadChecks.isMainThread()) {
                    Iterable requests = dispatcher.requests;
                    // Every request whose key equals the given one is flagged cancelled, and then
                    // the key is dropped from inFlightRequests.
                    ArrayList<Object> matching = new ArrayList<>();
                    for (Object request : requests) {
                        if (Equality.areEqual(((Request) request).key, key)) {
                            matching.add(request);
                        }
                    }
                    int size = matching.size();
                    int index = 0;
                    while (index < size) {
                        Object request = matching.get(index);
                        index++;
                        ((Request) request).cancelled = true;
                    }
                    MapUtils.remove(dispatcher.inFlightRequests, key);
                } else {
                    o2_2.e("inFlightRequests can only be modified in main thread");
                }
                */
                return;
            }
        }
    }
}
