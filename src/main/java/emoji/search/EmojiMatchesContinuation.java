/*
 * Holds the local state of LorneLio.getEmojiMatchesForWord between suspensions: the word list, the
 * set of matches and the tokenizer, plus the owning LorneLio. When resumed, q stores the incoming
 * result in lastResult, ORs Integer.MIN_VALUE into resumeFlags so its sign bit is set, and calls
 * getEmojiMatchesForWord again with a null word and this object.
 */
package emoji.search;

import av.q_2;

import java.util.LinkedHashSet;
import java.util.List;

@ju.e_2(c = "com.ixtebex.emoji.search.LorneLio", f = "LorneLio.kt", l = {145, 147}, m = "getEmojiMatchesForWord", v = 1)
public final class EmojiMatchesContinuation extends ju.c_2 {
  public List words;

  public LinkedHashSet matches;

  public q_2 tokenizer;

  public final LorneLio search;

  public int resumeFlags;

  public EmojiMatchesContinuation(LorneLio lorneLio, ju.c_2 continuation) {
    super(continuation);
      search = lorneLio;
  }

  public Object lastResult;

  @Override
  public final Object q(Object result) {
    lastResult = result;
    resumeFlags |= Integer.MIN_VALUE;
    return LorneLio.getEmojiMatchesForWord(search, null, this);
  }
}
