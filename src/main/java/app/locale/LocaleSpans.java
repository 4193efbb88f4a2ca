package app.locale;

import O0.a_2;
import O0.b_2;

import P0.f_2;

import Y4.n_2;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public final class LocaleSpans {

    public static final LocaleSpans INSTANCE = new LocaleSpans();

    /**
     * Builds a span from the `a` locale of each entry, in iteration order. LocaleList rejects null
     * or repeated locales, so a null `a` or a repeated locale throws here.
     */
    public final Object createLocaleSpan(b_2 localeList) {
        Collection locales = new ArrayList(n_2.n0(localeList, 10));

        Iterator iterator = localeList.iterator();
        while (iterator.hasNext()) {
            locales.add(((a_2) iterator.next()).a);
        }

        // toArray with a Locale[0] argument returns a Locale[], so the cast cannot fail.
        Object[] array = locales.toArray(new Locale[0]);
        return new LocaleSpan(new LocaleList(Arrays.copyOf((Locale[]) array, array.length)));
    }

    /**
     * Converts the same way as createLocaleSpan and hands the resulting list to
     * paint.setTextLocales.
     */
    public final void applyTextLocales(f_2 paint, b_2 localeList) {
        Collection locales = new ArrayList(n_2.n0(localeList, 10));

        Iterator iterator = localeList.iterator();
        while (iterator.hasNext()) {
            locales.add(((a_2) iterator.next()).a);
        }

        Object[] array = locales.toArray(new Locale[0]);
        LocaleList textLocales = new LocaleList(Arrays.copyOf((Locale[]) array, array.length));
        paint.setTextLocales(textLocales);
    }
}
