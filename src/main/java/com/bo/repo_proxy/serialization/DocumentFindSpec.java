/*
 * Collects the settings for a repository document search and turns part of them into query
 * condition text. A constructor sets the ancestor id, find mode and the values in m_iDTypes,
 * m_withACL and m_nSelectTop. setFindProperty then adds an optional property filter and category
 * ids. ancestorWhereClause reads these fields to build the condition, so setFindProperty must run
 * first for the filter or the categories to appear.
 */
package com.bo.repo_proxy.serialization;

import com.bo.repo_proxy.RepoProxyConstants;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class DocumentFindSpec {

    public static final int eFindByFolder = 0;
    public static final int eFindByFavorateCategory = 1;
    public static final int eFindByPublicCategory = 2;

    public static final int eSI_CATEGORY = 0;
    public static final int eSI_COMMENTS = 1;
    public static final int eSI_KEYWORD = 2;
    public static final int eSI_NAME = 3;
    public static final int eSI_DESCRIPTION = 4;
    public static final int eSI_UPDATE_TS = 5;
    public static final int eNoProperty = 6;
    public static final int eSI_SUBJECT = 7;

    public static final int eContain = 0;
    public static final int eDoNotContain = 1;
    public static final int eIsEqual = 2;
    public static final int eIsGreater = 3;
    public static final int eIsSmaller = 4;
    public static final int eDocWithAttr = 5;
    public static final int eDocWithNoAttr = 6;
    public static final int eDateIsOlder = 7;
    public static final int eDateIsYounger = 8;
    public static final int eDateIsEqual = 9;

    public int m_iDTypes;
    public int m_nSelectTop = -1;
    public int m_nAncestorId;
    public int m_eBOFindBy = eFindByFolder; // folder, favorite category or public category
    public int m_eBOPropertyWhereClauseID; // one of the eSI_* / eNoProperty constants
    public String m_sBOPropertyWhereClauseValue;
    public int m_eBOPropertyWhereClauseCond; // enum(eContain, eDoNotContain)
    public String m_sBOPropertyWhereClauseKey;
    /**
     * Starts empty, so a spec built without setFindProperty adds no category test. The values must
     * be Integer objects, since ancestorWhereClause casts each one.
     */
    public Collection m_vecCategoryIds= new Vector();
    public boolean m_withACL = false;


    public DocumentFindSpec() {
    }

    public DocumentFindSpec(int id, int eBOFindBy, int types, boolean withACL, int nSelectTop) {
        m_nAncestorId = id;
        m_eBOFindBy = eBOFindBy;
        m_iDTypes = types;
        m_withACL = withACL;
        m_nSelectTop = nSelectTop;
    }

    public void setFindProperty(int eBOPropertyWhereClauseID, String sBOPropertyWhereClauseValue, int eBOPropertyWhereClauseCond,Collection vecCategoryIDs, int eBOFindBy) {
        m_vecCategoryIds = vecCategoryIDs;
        m_eBOPropertyWhereClauseID = eBOPropertyWhereClauseID;
        m_sBOPropertyWhereClauseValue = sBOPropertyWhereClauseValue;
        m_eBOPropertyWhereClauseCond = eBOPropertyWhereClauseCond;
        // Only comments, keyword, name, description and subject get a key. Category, update time
        // and no-property leave it empty, which makes ancestorWhereClause skip the property
        // filter.
        switch(m_eBOPropertyWhereClauseID){
            case (eSI_COMMENTS) : m_sBOPropertyWhereClauseKey="SI_COMMENTS"; break;
            case (eSI_KEYWORD) : m_sBOPropertyWhereClauseKey="SI_KEYWORD"; break;
            case (eSI_NAME) : m_sBOPropertyWhereClauseKey="SI_NAME"; break;
            case (eSI_DESCRIPTION) : m_sBOPropertyWhereClauseKey="SI_DESCRIPTION"; break;
            case (eSI_SUBJECT) : m_sBOPropertyWhereClauseKey="SI_SUBJECT"; break;
            default : m_sBOPropertyWhereClauseKey=""; break;
        }

    }

    /**
     * Always starts with the ancestor test, then appends a property filter and a category filter
     * when their conditions hold. For example, ancestor 12 with the name property and eContain
     * gives SI_ANCESTOR = 12 AND (SI_NAME LIKE '%v%'), where v is the value after
     * RepoProxyConstants.escape.
     */
    public String ancestorWhereClause() {
        String whereClause = "SI_ANCESTOR = ";
        whereClause += m_nAncestorId;
        // The filter needs a non-empty value and key, a property other than eNoProperty, and a
        // contain or do-not-contain condition. The equality, size and date conditions add nothing
        // here.
        if (m_sBOPropertyWhereClauseValue != null && m_sBOPropertyWhereClauseValue.length() > 0
                && m_sBOPropertyWhereClauseKey != null && m_sBOPropertyWhereClauseKey.length() > 0 && m_eBOPropertyWhereClauseID != eNoProperty
                && (m_eBOPropertyWhereClauseCond == eContain || m_eBOPropertyWhereClauseCond == eDoNotContain)) {
            whereClause += " AND (";
            whereClause += m_sBOPropertyWhereClauseKey;
            if (m_eBOPropertyWhereClauseCond == eContain) {
                whereClause += " LIKE ";
            } else if (m_eBOPropertyWhereClauseCond == eDoNotContain) {
                whereClause += " NOT LIKE ";
            }
            whereClause += "'%";
            whereClause += RepoProxyConstants.escape(m_sBOPropertyWhereClauseValue);
            whereClause += "%'";
            whereClause += ")";
        }

        // Categories count only outside folder mode, and the collection must then be non-null.
        if (m_eBOFindBy != eFindByFolder) {
            int nSizevecCategory = m_vecCategoryIds.size();
            if (nSizevecCategory > 0) {

                whereClause += " AND children(\"SI_NAME='Category-Document'\",\"";
                int i=0;
                // Joins the ids with OR and leaves it off after the last one: ids 3 and 5 give
                // children("SI_NAME='Category-Document'","SI_ID=3 OR SI_ID=5").
                for (Iterator iter = m_vecCategoryIds.iterator(); iter.hasNext() ;) {

                    whereClause += "SI_ID=";
                    whereClause += ((Integer)iter.next()).intValue();
                    if(i<(nSizevecCategory-1)){
                        whereClause += " OR ";
                    }
                    i++;

                }
                whereClause += "\")";

            }
        }
        return whereClause;
    }
}
