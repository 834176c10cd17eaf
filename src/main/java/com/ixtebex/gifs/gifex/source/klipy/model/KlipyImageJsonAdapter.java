package com.ixtebex.gifs.gifex.source.klipy.model;

import errors.ErrorReporter;

import app.evnefen.callbacks.SrgbEncoder;

import eu.c0_2;

import java.util.Map;

import wt.d0_2;
import wt.h0_2;
import wt.q_2;
import wt.u_2;
import wt.z_2;

import xt.c_2;

/**
 * Both id and media_formats are required; other keys are skipped, and a repeated key overwrites
 * the earlier value.
 */
public final class KlipyImageJsonAdapter extends q_2 {
    public final u_2.b options;
    public final q_2<String> idAdapter;
    public final q_2<Map<String, KlipyMediaModel>> mediaFormatsAdapter;

    public KlipyImageJsonAdapter(d0_2 moshi) {
        super();
        this.options = u_2.b.a("id", "media_formats");
        Class type = String.class;
        c0_2 emptySet = c0_2.x;
        this.idAdapter = moshi.b(type, emptySet, "id");
        this.mediaFormatsAdapter = moshi.b(h0_2.d(Map.class,
                String.class, KlipyMediaModel.class), emptySet, "imageVariations");
    }

    @Override
    public Object b(u_2 jsonReader) {
        jsonReader.getClass();
        jsonReader.n();
        Object id = null;
        Object imageVariations = null;

        while (jsonReader.x()) {
            switch (jsonReader.u0(this.options)) {
                // Keys not listed in options land here and are dropped with their value.
                case -1:
                    jsonReader.x0();
                    jsonReader.y0();
                    break;
                case 0:
                    id = this.idAdapter.b(jsonReader);
                    // An explicit JSON null fails at once, naming the property and the JSON key.
                    if (id == null) {
                        throw c_2.l("id", "id", jsonReader);
                    }
                    break;
                case 1:
                    imageVariations = this.mediaFormatsAdapter.b(jsonReader);
                    if (imageVariations == null) {
                        throw c_2.l("imageVariations",
                                "media_formats", jsonReader);
                    }
            }
        }

        jsonReader.v();
        // A missing key fails only after the whole object is read; id is checked before
        // media_formats.
        if (id == null) {
            throw c_2.f("id", "id", jsonReader);
        } else if (imageVariations == null) {
            throw c_2.f("imageVariations", "media_formats", jsonReader);
        } else {
            return new KlipyImage((String) id, (Map) imageVariations);
        }
    }

    @Override
    public void g(z_2 jsonWriter, Object obj) {
        KlipyImage value_ = (KlipyImage) obj;
        jsonWriter.getClass();
        // A null value is reported and nothing is written for it.
        if (value_ != null) {
            jsonWriter.n();
            jsonWriter.x("id");
            this.idAdapter.g(jsonWriter, value_.id);
            jsonWriter.x("media_formats");
            this.mediaFormatsAdapter.g(jsonWriter, value_.imageVariations);
            jsonWriter.v();
        } else {
            ErrorReporter.report("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        // 32 is the length of the text: 20 + 1 + 10 + 1.
        return SrgbEncoder.buildString(32, "GeneratedJsonAdapter(KlipyImage)");
    }
}
