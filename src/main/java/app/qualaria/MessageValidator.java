/*
 * Checks parsed MatchInfo before use. isValidBase holds the shared rules, and isValidPlay and
 * isValidSingleLine each run it first and then add their own. A play view needs batters, a score,
 * contents valid for MatchStatus.PLAY and an over summary, while a single-line view needs every
 * message to be a two-text SINGLE_LINE. All methods are static and keep no state.
 */
package app.qualaria;

import java.util.Iterator;
import java.util.List;
import kotlin.text.StringsKt;

public final class MessageValidator {

 public static final MessageValidator INSTANCE;

 public static boolean isValidPlay(MatchInfo matchInfo){
  if(isValidBase(matchInfo)){
   List<Batter> batters = matchInfo.getBattingInfo();
   // An empty batting list fails; otherwise a single batter with a null or blank name, or with
   // negative runs or balls, fails the whole match.
   if(batters != null && !batters.isEmpty()){
    if(!batters.isEmpty()){
     for(Batter batter : batters){
      if((batter != null ? batter.getName() : null) != null && !StringsKt.isBlank(batter.getName()) && batter.getRuns() >= 0 && batter.getBalls() >= 0){
       continue;
      }
      return false;
     }
    }
    // The over summary must be non-empty too, so a valid score and valid contents with an empty
    // summary still return false.
    if(isValidScore(matchInfo.getScore()) && hasValidContents(matchInfo.getMessages(), MatchStatus.PLAY) && !matchInfo.getCurrentOverSummary().isEmpty()){
     return true;
    }
   }
  }
  return false;
 }

 public static boolean isValidSingleLine(MatchInfo matchInfo){
  if(isValidBase(matchInfo)){
   List<Message> messages = matchInfo.getMessages();
   if(messages != null && !messages.isEmpty()){
    if(!messages.isEmpty()){
     for(Message message : messages){
      if(message != null){
       MessageType type = message.getType();
       // Each message must be SINGLE_LINE with exactly two texts; for example ["a", "b"] passes,
       // while ["a"] or three texts reject the match.
       if(type != null && message.getType() == MessageType.SINGLE_LINE && !message.getTexts().isEmpty() && message.getTexts().size() == 2){
        continue;
       }
      }
      return false;
     }
    }
    return true;
   }
  }
  return false;
 }

 // Requires exactly two named teams, a hash, ids, a status, a polling interval and share texts.
 public static boolean isValidBase(MatchInfo matchInfo){
  if(matchInfo != null && matchInfo.getTeams() != null && !matchInfo.getTeams().isEmpty()){
   List<Team> teams = matchInfo.getTeams();
   if(teams != null && teams.size() == 2){
    List<Team> teamList = matchInfo.getTeams();
    if(teamList == null || !teamList.isEmpty()){
     Iterator<Team> iterator = teamList.iterator();
     while(iterator.hasNext()){
      String teamName = iterator.next().getTeamName();
      if(teamName == null || StringsKt.isBlank(teamName)){
       return false;
      }
     }
    }
    String hash = matchInfo.getHash();
    // ResultId and pollingInterval must be strictly positive, so 0 fails as well as negatives.
    if(hash != null && !StringsKt.isBlank(hash) && matchInfo.getResultId() > 0L && matchInfo.getStatus() != null && matchInfo.getPollingInterval() > 0L){
     ShareOptions shareOptions = matchInfo.getShareOptions();
     if(shareOptions != null && !StringsKt.isBlank(shareOptions.getDefaultShareText()) && !StringsKt.isBlank(shareOptions.getWhatsappShareText())){
      return true;
     }
    }
   }
  }
  return false;
 }

 public static boolean hasValidContents(List messages, MatchStatus status){
  // An empty or null list is invalid, and so is any null message or any message with a null type,
  // which falls through to the false below.
  if(messages != null && !messages.isEmpty()){
   if(!messages.isEmpty()){
    for(Message message : (List<Message>) messages){
     if(message != null){
      MessageType type = message.getType();
      if(type != null){
       MessageType messageType = message.getType();
       switch(messageType){
       case SINGLE_LINE:
       case MULTI_LINE:
        if(!message.getTexts().isEmpty()){
         continue;
        }
        return false;
       case BOWLING_INFO:
        {
         BowlingInfo bowlingInfo = message.getBowlingInfo();
         // Bowling figures also require status.isPlay, so a BOWLING_INFO message fails under any
         // status where that returns false, even when the figures are correct.
         if(bowlingInfo != null && !StringsKt.isBlank(bowlingInfo.getName()) && bowlingInfo.getRuns() >= 0 && bowlingInfo.getBalls() >= 0
           && !StringsKt.isBlank(bowlingInfo.getOvers()) && bowlingInfo.getWickets() >= 0 && status.isPlay$app_marathiRelease()){
          continue;
         }
         return false;
        }
       default:
        throw new kotlin.NoWhenBranchMatchedException();
       }
      }
     }
     return false;
    }
   }
   return true;
  }
  return false;
 }

 public static boolean isValidScore(Score score){
  // A null score fails; otherwise runs, wickets and run rate must be at least zero and overs
  // non-blank, so 0 runs for 0 wickets passes.
  return (score != null ? Integer.valueOf(score.getRuns()) : null) != null && score.getRuns() >= 0 && score.getWickets() >= 0
    && !StringsKt.isBlank(score.getOvers()) && score.getCurrentRunRate() >= 0.0;
 }

 static {
  INSTANCE = new MessageValidator();
 }
}
