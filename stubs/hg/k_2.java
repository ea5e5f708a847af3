/*
 * Adapter: Retrofit's scalars converter factory under its obfuscated name hg.k_2 (a = create).
 */
package hg;

import retrofit2.Converter;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class k_2 {

    private k_2() {
    }

    public static Converter.Factory a() {
        return ScalarsConverterFactory.create();
    }
}
