// Stand-in for AndroidX core's NotificationCompatBuilder people helpers (obfuscated name in the
// first commit): turns Person objects into the legacy people strings and merges two such lists.
package com.google.android.gms.internal.measurement;

import androidx.core.app.Person;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class q3_2 {

    /** Both lists merged without duplicates, first list first; null only when both are null. */
    public static List<String> a(List<String> first, List<String> second) {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        LinkedHashSet<String> merged = new LinkedHashSet<>(first);
        merged.addAll(second);
        return new ArrayList<>(merged);
    }

    /** Each person as its URI, else "name:" + its name, else "". */
    public static List<String> c(List<Person> persons) {
        if (persons == null) {
            return null;
        }
        ArrayList<String> people = new ArrayList<>(persons.size());
        for (Person person : persons) {
            if (person.getUri() != null) {
                people.add(person.getUri());
            } else if (person.getName() != null) {
                people.add("name:" + person.getName());
            } else {
                people.add("");
            }
        }
        return people;
    }
}
