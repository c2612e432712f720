package com.bo.repo_proxy.serialization;

import java.util.Arrays;
import java.util.Locale;

/**
 * A locale tag as a client sends it, in the "fr_FR" or the "fr-FR" form.
 */
public class LocaleInfo {
    private String tag = "";

    public LocaleInfo(String tag) {
        this.tag = tag;
    }

    /**
     * The locale the tag names, or null for a tag that is no locale: one that is not well formed,
     * or whose language is no ISO 639 language.
     */
    public Locale locale() {
        Locale locale = Locale.forLanguageTag(tag.replace('_', '-'));
        if (!Arrays.asList(Locale.getISOLanguages()).contains(locale.getLanguage())) {
            return null;
        }
        return locale;
    }
}
