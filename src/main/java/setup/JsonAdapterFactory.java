package setup;

import com.ixtebex.cylero.CyleRoApiResponse;

import du.e0_2;

import errorlog.ErrorLogger;

import errors.AdapterErrors;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Set;

import app.keyboard.core.GsonHolder2;

import wt.d0_2;
import wt.g0_2;
import wt.o_2;
import wt.u_2;
import wt.z_2;

/**
 * Variant 0 returns e0_2.a. Any other value builds an adapter for CyleRoApiResponse from
 * the annotated methods of CyleRoApiResponse.Adapter.
 */
public final class JsonAdapterFactory implements ru.a_2 {
    // Selects which value a() provides.
    public final int variant;

    public JsonAdapterFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return e0_2.a;
            default:
                {
                    d0_2 moshi = GsonHolder2.moshi;
                    // The adapter is built from a new d0_2 made from this builder, not from the
                    // shared instance itself.
                    d0_2.a_2 builder = moshi.c();
                    CyleRoApiResponse.Adapter adapter = new CyleRoApiResponse.Adapter(moshi);
                    ArrayList toJsonMethods = new ArrayList<>();
                    ArrayList fromJsonMethods = new ArrayList<>();
                    // Collects the annotated conversion methods of the adapter and its superclasses.
                    for (Class cls = CyleRoApiResponse.Adapter.class; cls != Object.class; cls = cls.getSuperclass()) {
                        // getDeclaredMethods also lists private methods, which is why each match
                        // is made accessible. Walking up the superclasses also picks up inherited
                        // methods.
                        for (Method method : cls.getDeclaredMethods()) {
                            // A method carrying both annotations is registered in both lists.
                            boolean annotationPresent = method.isAnnotationPresent(g0_2.class);
                            Class<Void> voidType = void.class;
                            if (annotationPresent) {
                                method.setAccessible(true);
                                Type genericReturnType = method.getGenericReturnType();
                                Type[] genericParameterTypes = method.getGenericParameterTypes();
                                Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                                wt.a_2.b adapterMethod;
                                buildToJson: {
                                    // First toJson form: a z_2 writer, the value, then only q_2
                                    // delegates, returning void. For example, (z_2, T, q_2<A>,
                                    // q_2<B>) qualifies. Any other extra parameter falls through
                                    // to the one-argument check. Qualifiers come from the value
                                    // parameter at index 1.
                                    if (genericParameterTypes.length >= 2 && genericParameterTypes[0] == z_2.class
                                            && genericReturnType == voidType) {
                                        int length = genericParameterTypes.length;
                                        int i = 2;
                                        while (true) {
                                            if (i >= length) {
                                                Set qualifiers = xt.c_2.e(parameterAnnotations[1]);
                                                adapterMethod = new wt.b(genericParameterTypes[1], qualifiers, adapter, method,
                                                        genericParameterTypes.length, 2, true);
                                                break buildToJson;
                                            }
                                            Type type = genericParameterTypes[i];
                                            if (!(type instanceof ParameterizedType)
                                                    || ((ParameterizedType) type).getRawType() != wt.q_2.class) {
                                                break;
                                            }
                                            i++;
                                        }
                                    }
                                    // Otherwise only a single-parameter, non-void method is
                                    // accepted. Any other signature fails, and the whole call
                                    // returns null.
                                    if (genericParameterTypes.length != 1 || genericReturnType == voidType) {
                                        AdapterErrors.fail(method,
                                                ".\n@ToJson method signatures may have one of the following structures:\n    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R toJson(T value) throws <any>;\n",
                                                "Unexpected signature for ");
                                        return null;
                                    }
                                    Set qualifiers = xt.c_2.e(method.getAnnotations());
                                    Set parameterQualifiers = xt.c_2.e(parameterAnnotations[0]);
                                    Annotation[] annotations = parameterAnnotations[0];
                                    int length = annotations.length;
                                    int i = 0;
                                    boolean nullable;
                                    while (true) {
                                        if (i >= length) {
                                            nullable = false;
                                            break;
                                        }
                                        // Matching is by simple name, so any annotation called
                                        // Nullable counts, whatever its package.
                                        if (annotations[i].annotationType().getSimpleName().equals("Nullable")) {
                                            nullable = true;
                                            break;
                                        }
                                        i++;
                                    }
                                    adapterMethod = new wt.c_2(genericParameterTypes[0], parameterQualifiers, adapter, method,
                                            genericParameterTypes.length, nullable, genericParameterTypes, genericReturnType,
                                            parameterQualifiers, qualifiers);
                                }
                                // A method that matches an earlier entry's a and b fields throws,
                                // rather than one silently replacing the other.
                                wt.a_2.b conflict = wt.a_2.b(toJsonMethods, adapterMethod.a, adapterMethod.b);
                                if (conflict != null) {
                                    throw new IllegalArgumentException("Conflicting @ToJson methods:\n    " + conflict.d
                                            + "\n    " + adapterMethod.d);
                                }
                                toJsonMethods.add(adapterMethod);
                            }
                            if (method.isAnnotationPresent(o_2.class)) {
                                method.setAccessible(true);
                                Type genericReturnType = method.getGenericReturnType();
                                Set qualifiers = xt.c_2.e(method.getAnnotations());
                                Type[] genericParameterTypes = method.getGenericParameterTypes();
                                Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                                wt.a_2.b adapterMethod;
                                buildFromJson: {
                                    // First fromJson form: a u_2 reader, then only q_2 delegates,
                                    // with a non-void return. Qualifiers here come from the
                                    // method's own annotations.
                                    if (genericParameterTypes.length >= 1 && genericParameterTypes[0] == u_2.class
                                            && genericReturnType != voidType) {
                                        int length = genericParameterTypes.length;
                                        int i = 1;
                                        while (true) {
                                            if (i >= length) {
                                                adapterMethod = new wt.d_2(genericReturnType, qualifiers, adapter, method,
                                                        genericParameterTypes.length, 1, true);
                                                break buildFromJson;
                                            }
                                            Type type = genericParameterTypes[i];
                                            if (!(type instanceof ParameterizedType)
                                                    || ((ParameterizedType) type).getRawType() != wt.q_2.class) {
                                                break;
                                            }
                                            i++;
                                        }
                                    }
                                    int length = genericParameterTypes.length;
                                    // Starts true and is cleared only when no annotation on the
                                    // single parameter is named Nullable.
                                    boolean nullable = true;
                                    // The same single-argument rule as for toJson applies; any
                                    // other signature returns null.
                                    if (length != 1 || genericReturnType == voidType) {
                                        AdapterErrors.fail(method,
                                                ".\n@FromJson method signatures may have one of the following structures:\n    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R fromJson(T value) throws <any>;\n",
                                                "Unexpected signature for ");
                                        return null;
                                    }
                                    Set parameterQualifiers = xt.c_2.e(parameterAnnotations[0]);
                                    Annotation[] annotations = parameterAnnotations[0];
                                    int annotationCount = annotations.length;
                                    int i = 0;
                                    while (true) {
                                        if (i >= annotationCount) {
                                            nullable = false;
                                            break;
                                        }
                                        if (annotations[i].annotationType().getSimpleName().equals("Nullable")) {
                                            break;
                                        }
                                        i++;
                                    }
                                    adapterMethod = new wt.e_2(genericReturnType, qualifiers, adapter, method,
                                            genericParameterTypes.length, nullable, genericParameterTypes, genericReturnType,
                                            parameterQualifiers, qualifiers);
                                }
                                wt.a_2.b conflict = wt.a_2.b(fromJsonMethods, adapterMethod.a, adapterMethod.b);
                                if (conflict != null) {
                                    throw new IllegalArgumentException("Conflicting @FromJson methods:\n    " + conflict.d
                                            + "\n    " + adapterMethod.d);
                                }
                                fromJsonMethods.add(adapterMethod);
                            }
                        }
                    }
                    // At least one annotated method is required; otherwise the failure is logged
                    // and null is returned. The combined wt.a_2 is added to the builder before the
                    // new instance is made from it.
                    if (!toJsonMethods.isEmpty() || !fromJsonMethods.isEmpty()) {
                        builder.a(new wt.a_2(toJsonMethods, fromJsonMethods));
                        return new d0_2(builder).b(CyleRoApiResponse.class, xt.c_2.a, null);
                    }
                    ErrorLogger.fail("Expected at least one @ToJson or @FromJson method on "
                            .concat(CyleRoApiResponse.Adapter.class.getName()));
                    return null;
                }
        }
    }
}
