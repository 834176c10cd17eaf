/*
 * Turns a background result into a value through one of two actions chosen by kind. Kind 0 takes a
 * raw response, parses it through the target controller's response store and yields the parsed
 * response, or null if any suggestion in it is null. Any other kind takes a database connection,
 * reads the names stored for the target work spec id and yields them as a list. Any exception,
 * checked or not, leaves invoke unchanged through a generic rethrow.
 */
package app.bindings;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.ixtebex.vellabex.AppSuggestionModel;
import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexResponse;
import com.google.android.gms.internal.mlkit_vision_digital_ink.oe_2;

import errors.ErrorLogger;
import responses.RawResponse;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Bundles two one-argument actions; {@link #kind} selects which one runs.
 */
public final class BackgroundQueryHandler implements Function1 {

    /**
     * Selects the action: 0 for response parsing, any other value for the name lookup.
     */
    public final int kind;
    /**
     * A VellaBexController for kind 0, or a String work spec id for any other kind; a mismatch
     * fails with ClassCastException when invoke runs.
     */
    public final Object target;

    public BackgroundQueryHandler(int kind, Object obj) {

        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {

        try {
            switch (kind) {
                case 0: {
                    VellaBexController controller = (VellaBexController) target;
                    RawResponse rawResponse = (RawResponse) obj;
                    // A null parse result stops here, so a response without parsed data never
                    // reaches the check below.
                    VellaBexResponse response = controller.responseStore.parse(rawResponse);
                    if (response == null) {
                        // Thrown inside the outer try, so it passes through rethrow and reaches
                        // the caller as it is.
                        throw new oe_2("Couldn't parse into VellaBexResponse", 1);
                    }
                    // One null entry rejects the whole response: for data [a, null, b] the failure
                    // is reported once, the loop stops at the second entry and invoke returns
                    // null.
                    Iterator<AppSuggestionModel> iterator = response.data.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next() == null) {
                            ErrorLogger.report("Failed requirement.");
                            response = null;
                            break;
                        }
                    }
                    return response;
                }
                default: {
                    String workSpecId = (String) target;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    // The single placeholder is bound below; one row is read per matching name.
                    SQLiteStatement statement = connection.prepare("SELECT name FROM workname WHERE work_spec_id=?");
                    ArrayList result;
                    try {
                        // Bind indexes start at 1.
                        statement.bindText(1, workSpecId);
                        result = new ArrayList();
                        // Each step moves to the next row; column 0 is the selected name. No match
                        // gives an empty list, not null.
                        while (statement.step()) {
                            result.add(statement.getText(0));
                        }
                    } finally {
                        // Closes the statement whether or not binding or stepping throws.
                        statement.close();
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw only tells the compiler this path ends.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions, which invoke cannot declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
