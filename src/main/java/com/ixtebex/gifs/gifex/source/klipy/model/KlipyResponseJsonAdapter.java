package com.ixtebex.gifs.gifex.source.klipy.model;

import errors.ErrorReporter;

import app.evnefen.callbacks.SrgbEncoder;

import eu.c0_2;

import java.util.List;

import wt.d0_2;
import wt.h0_2;
import wt.q_2;
import wt.u_2;
import wt.z_2;

import xt.c_2;

/**
 * results is required and next is optional; other keys are skipped, and a repeated key overwrites
 * the earlier value.
 */
public final class KlipyResponseJsonAdapter extends q_2 {
    public final u_2.b options;
    public final q_2<List<KlipyImage>> resultsAdapter;
    public final q_2<String> nextAdapter;

    public KlipyResponseJsonAdapter(d0_2 moshi) {
        super();
        this.options = u_2.b.a("results", "next");
        this.resultsAdapter = moshi.b(h0_2.d(List.class, KlipyImage.class),
                c0_2.x, "results");
        this.nextAdapter = moshi.b(String.class, c0_2.x, "next");
    }

    @Override
    public Object b(u_2 jsonReader) {
        jsonReader.getClass();
        jsonReader.n();
        Object results = null;
        Object next = null;

        while (jsonReader.x()) {
            switch (jsonReader.u0(this.options)) {
                case -1:
                    jsonReader.x0();
                    jsonReader.y0();
                    break;
                case 0:
                    results = this.resultsAdapter.b(jsonReader);
                    // An explicit null fails at once; an empty list is accepted.
                    if (results == null) {
                        throw c_2.l("results", "results", jsonReader);
                    }
                    break;
                case 1:
                    // An explicit null and an absent next both leave next null.
                    next = this.nextAdapter.b(jsonReader);
            }
        }

        jsonReader.v();
        // A missing results key fails only after the object is closed.
        if (results == null) {
            throw c_2.f("results", "results", jsonReader);
        } else {
            return new KlipyResponse((List) results, (String) next);
        }
    }

    @Override
    public void g(z_2 jsonWriter, Object obj) {
        KlipyResponse value_ = (KlipyResponse) obj;
        jsonWriter.getClass();
        // A null value is reported and nothing is written for it.
        if (value_ != null) {
            jsonWriter.n();
            jsonWriter.x("results");
            this.resultsAdapter.g(jsonWriter, value_.results);
            jsonWriter.x("next");
            this.nextAdapter.g(jsonWriter, value_.next);
            jsonWriter.v();
        } else {
            ErrorReporter.report("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        // 35 is the length of the text: 20 + 1 + 13 + 1.
        return SrgbEncoder.buildString(35, "GeneratedJsonAdapter(KlipyResponse)");
    }
}
