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
 * url is required and dims is optional; other keys are skipped, and a repeated key overwrites the
 * earlier value.
 */
public final class KlipyMediaModelJsonAdapter extends q_2 {
    public final u_2.b options;
    public final q_2<String> urlAdapter;
    public final q_2<List<Integer>> dimsAdapter;

    public KlipyMediaModelJsonAdapter(d0_2 moshi) {
        super();
        this.options = u_2.b.a("url", "dims");
        this.urlAdapter = moshi.b(String.class, c0_2.x, "url");
        this.dimsAdapter = moshi.b(h0_2.d(List.class, Integer.class), c0_2.x, "dims");
    }

    @Override
    public Object b(u_2 jsonReader) {
        jsonReader.getClass();
        jsonReader.n();
        Object url = null;
        Object dims = null;

        while (jsonReader.x()) {
            switch (jsonReader.u0(this.options)) {
                case -1:
                    jsonReader.x0();
                    jsonReader.y0();
                    break;
                case 0:
                    url = this.urlAdapter.b(jsonReader);
                    // An explicit null url fails at once.
                    if (url == null) {
                        throw c_2.l("url", "url", jsonReader);
                    }
                    break;
                case 1:
                    // No null check: an explicit null and an absent dims both leave dims null.
                    dims = this.dimsAdapter.b(jsonReader);
            }
        }

        jsonReader.v();
        // A missing url fails only after the object is closed.
        if (url == null) {
            throw c_2.f("url", "url", jsonReader);
        } else {
            return new KlipyMediaModel((String) url, (List) dims);
        }
    }

    @Override
    public void g(z_2 jsonWriter, Object obj) {
        KlipyMediaModel value_ = (KlipyMediaModel) obj;
        jsonWriter.getClass();
        // A null value is reported and nothing is written for it.
        if (value_ != null) {
            jsonWriter.n();
            jsonWriter.x("url");
            this.urlAdapter.g(jsonWriter, value_.url);
            jsonWriter.x("dims");
            this.dimsAdapter.g(jsonWriter, value_.dims);
            jsonWriter.v();
        } else {
            ErrorReporter.report("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        // 37 is the length of the text: 20 + 1 + 15 + 1.
        return SrgbEncoder.buildString(37, "GeneratedJsonAdapter(KlipyMediaModel)");
    }
}
