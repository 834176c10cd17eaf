/*
 * Models WebSocket session events as subclasses: Open is a singleton, while Failure, Closed and
 * Message compare by their fields through equals and hashCode. WebSocketMessageHandler sends
 * Closed into a session's message channel, and WebSocketSession stores one event as its
 * initialResponse.
 */
package app.network;


/**
 * Events of a WebSocket session: Open, Failure, Closed and Message.
 */
public abstract class SocketEvent
{

    public static final class Open extends SocketEvent {
        /**
         * Shared instance; Open has no fields and no equals override, so matching is by identity
         * or by type.
         */
        public static final Open INSTANCE = new Open();
    }

    public static final class Failure extends SocketEvent {
        public final Exception throwable;


        public Failure(Exception throwable) {
            super();
            this.throwable = throwable;
        }

        @Override
        public String toString() {
            return "Failure(throwable=" + this.throwable + ")";
        }

        @Override
        public int hashCode() {
            return this.throwable.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Failure)) return false;
            final Failure that = (Failure) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.throwable, that.throwable)) return false;
            return true;
        }
    }

    public static final class Closed extends SocketEvent {
        /**
         * WebSocket close status code, as passed to WebSocketMessageHandler.L0 along with its
         * reason.
         */
        public final int code;
        public final String reason;


        public Closed(int code, String reason) {
            super();
            this.code = code;
            this.reason = reason;
        }

        @Override
        public String toString() {
            return "Closed(code=" + this.code + ", reason=" + this.reason + ")";
        }

        @Override
        public int hashCode() {
            int res = this.code;
            // Standard 31-multiplier combine: code 1000 with reason "bye" gives 1000 * 31 + 98030
            // = 129030.
            res = res * 31 + this.reason.hashCode();
            return res;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Closed)) return false;
            final Closed that = (Closed) other;
            if (this.code != that.code) return false;
            // Two Closed events are equal only when both code and reason match.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.reason, that.reason)) return false;
            return true;
        }
    }

    public static final class Message extends SocketEvent {
        public final String text;


        public Message(String text) {
            super();
            this.text = text;
        }

        @Override
        public String toString() {
            return "Message(message=" + this.text + ")";
        }

        @Override
        public int hashCode() {
            return this.text.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Message)) return false;
            final Message that = (Message) other;
            // Messages with the same text are equal, so events with equal text collapse into one
            // in sets or map keys.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, that.text)) return false;
            return true;
        }
    }
}
