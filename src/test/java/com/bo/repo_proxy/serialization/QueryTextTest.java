/*
 * Checks the query text built by DocumentFindSpec and ObjectIdentifier: where clauses under an
 * ancestor folder with optional property and category filters, and identifier clauses by id, CUID,
 * parent id with name, and kinds. Each quote inside a value comes out doubled.
 */
package com.bo.repo_proxy.serialization;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The query text that the document search spec and the object identifier build.
 */
public class QueryTextTest {

    @Test
    public void documentSearchFiltersOnAnEscapedProperty() {
        DocumentFindSpec spec = new DocumentFindSpec(10, DocumentFindSpec.eFindByFolder, 1, false, -1);
        spec.setFindProperty(DocumentFindSpec.eSI_NAME, "o'brien", DocumentFindSpec.eContain, List.of(3), DocumentFindSpec.eFindByFolder);

        // eContain wraps the value as LIKE '%...%', and the quote in o'brien is doubled.
        assertEquals("SI_ANCESTOR = 10 AND (SI_NAME LIKE '%o''brien%')", spec.ancestorWhereClause());
    }

    @Test
    public void documentSearchPropertyFilterNeedsAKeyAndAContainCondition() {
        DocumentFindSpec spec = new DocumentFindSpec(10, DocumentFindSpec.eFindByFolder, 1, false, -1);
        spec.setFindProperty(DocumentFindSpec.eSI_KEYWORD, "q1", DocumentFindSpec.eDoNotContain, List.of(), DocumentFindSpec.eFindByFolder);
        // eDoNotContain gives NOT LIKE around the same pattern.
        assertEquals("SI_ANCESTOR = 10 AND (SI_KEYWORD NOT LIKE '%q1%')", spec.ancestorWhereClause());

        // An equality condition adds no filter, and neither does the update timestamp property, so
        // only the ancestor clause is left.
        spec.setFindProperty(DocumentFindSpec.eSI_KEYWORD, "q1", DocumentFindSpec.eIsEqual, List.of(), DocumentFindSpec.eFindByFolder);
        assertEquals("SI_ANCESTOR = 10", spec.ancestorWhereClause());

        spec.setFindProperty(DocumentFindSpec.eSI_UPDATE_TS, "q1", DocumentFindSpec.eContain, List.of(), DocumentFindSpec.eFindByFolder);
        assertEquals("SI_ANCESTOR = 10", spec.ancestorWhereClause());
    }

    @Test
    public void documentSearchFiltersOnCategoriesOnlyForCategorySearches() {
        DocumentFindSpec spec = new DocumentFindSpec(10, DocumentFindSpec.eFindByPublicCategory, 1, false, -1);
        spec.setFindProperty(DocumentFindSpec.eNoProperty, "", DocumentFindSpec.eContain, List.of(3, 5), DocumentFindSpec.eFindByPublicCategory);
        // The category ids are joined with OR inside a children clause that follows the ancestor
        // clause.
        assertEquals("SI_ANCESTOR = 10 AND children(\"SI_NAME='Category-Document'\",\"SI_ID=3 OR SI_ID=5\")", spec.ancestorWhereClause());

        // With the find mode switched to folder, the category filter drops out, so the mode is
        // read when the clause is built.
        spec.m_eBOFindBy = DocumentFindSpec.eFindByFolder;
        assertEquals("SI_ANCESTOR = 10", spec.ancestorWhereClause());
    }

    @Test
    public void identifierClauseForEachType() {
        assertEquals("SI_ID=42", new ObjectIdentifier(42).whereClause());
        assertEquals("SI_CUID='A''b'", new ObjectIdentifier("A'b").whereClause());
        // A parent id with a name gives both conditions joined by AND.
        assertEquals("SI_PARENTID=7 AND SI_NAME='Q''1'", new ObjectIdentifier(7, "Q'1").whereClause());
        assertEquals("SI_PARENT_CUID='A''b'", new ObjectIdentifier("A'b").parentWhereClause());
        assertEquals("SI_PARENTID=42", new ObjectIdentifier(42).parentWhereClause());
        // Only CUID and id identifiers have a parent clause; a parent id with a name gives empty
        // text.
        assertEquals("", new ObjectIdentifier(7, "Q1").parentWhereClause());
    }

    @Test
    public void identifierKindsAreJoinedWithOrAndPutBeforeTheKey() {
        ObjectIdentifier id = new ObjectIdentifier(42);
        id.addKind("Folder");
        assertEquals("SI_KIND='Folder' AND SI_ID=42", id.whereClause());

        // With two kinds, they are joined by OR inside parentheses before the key.
        id.addKinds(List.of("Webi"));
        assertEquals("(SI_KIND='Folder' OR SI_KIND='Webi') AND SI_ID=42", id.whereClause());

        ObjectIdentifier combined = new ObjectIdentifier();
        combined.setCombinedType();
        combined.addKind("Folder");
        combined.setId(42);
        // Kinds added before setId still lead the clause.
        assertEquals("SI_KIND='Folder' AND SI_ID=42", combined.whereClause());

        ObjectIdentifier noKey = new ObjectIdentifier();
        noKey.addKind("Folder");
        // Without a key, only the kind condition is left.
        assertEquals("SI_KIND='Folder'", noKey.whereClause());
    }

    @Test
    public void combinedIdentifierPrefersCuidThenIdThenName() {
        ObjectIdentifier id = new ObjectIdentifier();
        id.setCombinedType();
        id.setName("Q1", 7);
        assertEquals("SI_PARENTID=7 AND SI_NAME='Q1'", id.whereClause());
        // An id set after a name takes over, and a CUID takes over from both: CUID first, then id,
        // then name.
        id.setId(42);
        assertEquals("SI_ID=42", id.whereClause());
        id.setCuid("Ab");
        assertEquals("SI_CUID='Ab'", id.whereClause());
    }

    @Test
    public void identifierIsEmptyWithoutAUsableKey() {
        assertTrue(new ObjectIdentifier().isEmpty());
        // Id 0 and an empty CUID count as no key, as do a name under parent 0 and an empty name
        // under parent 7.
        assertTrue(new ObjectIdentifier(0).isEmpty());
        assertTrue(new ObjectIdentifier("").isEmpty());
        assertTrue(new ObjectIdentifier(0, "Q1").isEmpty());
        assertFalse(new ObjectIdentifier(7, "Q1").isEmpty());

        ObjectIdentifier combined = new ObjectIdentifier();
        combined.setCombinedType();
        combined.setName("", 7);
        assertTrue(combined.isEmpty());
        // A CUID gives the combined identifier a usable key.
        combined.setCuid("Ab");
        assertFalse(combined.isEmpty());
    }
}
