/*
 * A Function0 whose a() builds an object chosen by id. Id 0 returns a new Marker. Any other id
 * configures an a0_2.a_2 builder, which starts from a new ho0, and returns a new a0_2 made from
 * s1_2.d applied to that builder.
 */
package emoji.search;

import com.google.android.gms.internal.mlkit_vision_digital_ink.ho0;
import com.google.protobuf.s1_2;

import app.gboard.SessionConfigErrorHandler;
import app.gboard.StreamCloser;
import app.mediasearch.Marker;

import du.Unit;

import ru.Function0;
import ru.l_2;

import vv.a0_2;
import vv.c0_2;
import vv.d0_2;
import vv.m_2;
import vv.o_2;
import vv.z_2;

public final class LorneLioProvider implements Function0 {

  public final int id;

  public LorneLioProvider(int id) {
    this.id = id;
  }

  @Override
  public final Object a() {
      // Only 0 is matched, so every other id, including negative ones, takes the builder path.
      switch (this.id) {
          case 0:
              return new Marker();
          default:
              // The same builder is passed through q, then o_2.a with one
              // SessionConfigErrorHandler and a StreamCloser, then h, before s1_2.d reads it.
              a0_2.a_2 builder = new a0_2.a_2(new ho0());
              builder.q((m_2) z_2.a.getValue());
              o_2.a(builder, new l_2[] {new SessionConfigErrorHandler(1)}, new StreamCloser(1));
              builder.h((c0_2) d0_2.a.getValue());
              Unit unit = Unit.a;
              return new a0_2(s1_2.d(builder));
      }
  }
}
