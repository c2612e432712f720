/*
 * Identifies a repository object by id, by cuid, by parent id plus name, or by a combination of
 * these, and turns that into query condition text. The _type field records which form is in force.
 * The constructors and setters pick it, the getters throw when asked for a part the type does not
 * cover, and whereClause, parentWhereClause and isEmpty branch on it. Kinds added through addKind
 * narrow whereClause further.
 */
package com.bo.repo_proxy.serialization;

import com.bo.repo_proxy.RepoProxyConstants;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class ObjectIdentifier {
    public static final int UNDEFINED_TYPE = 0;
    public static final int ID_TYPE = 1;
    public static final int CUID_TYPE = 2;
    public static final int NAME_TYPE = 3;
    public static final int COMBINED_TYPE = 4;
    public static final int NEW_NAME_TYPE = 5;

    protected int _id = -1;
    protected String _cuid = "";
    protected int _parentId = -1;
    protected String _name = "";
    protected int _type = UNDEFINED_TYPE;
    /**
     * getKinds returns this collection itself, so kinds added through the returned object also
     * reach later clauses.
     */
    protected Collection _kinds = new Vector();

    public ObjectIdentifier() {
    }
    public ObjectIdentifier(int id) {
        _id = id;
        _parentId = -1;
        _type = ID_TYPE;
    }
    public ObjectIdentifier(String cuid) {
        _cuid = cuid;
        _id = -1;
        _parentId = -1;
        _type = CUID_TYPE;
    }
    public ObjectIdentifier(int parentId, String name) {
        _parentId = parentId;
        _name = name;
        _id = -1;
        _type = NAME_TYPE;

    }
    /**
     * Once combined, the setters below stop clearing the other parts, so id, cuid and name can all
     * be held at once. Call this before the setters to get that effect.
     */
    public void setCombinedType() {
        _type = COMBINED_TYPE;
    }

    /**
     * Outside combined mode, switches to the id form and clears cuid, parent id and name, so only
     * one form is held. Returns this for chaining.
     */
    public ObjectIdentifier setId(int id) {
        if(_type != COMBINED_TYPE) {
            _type = ID_TYPE;
            _cuid = "";
            _parentId = -1;
            _name = "";
        }
        _id = id;
        return this;
    }
    public ObjectIdentifier setCuid(String cuid) {
        if(_type != COMBINED_TYPE) {
            _type = CUID_TYPE;
            _id = -1;
            _parentId = -1;
            _name = "";
        }
        _cuid = cuid;
        return this;
    }
    public ObjectIdentifier setName(String name, int parentId) {
        if(_type != COMBINED_TYPE) {
            _type = NAME_TYPE;
            _id = -1;
            _cuid = "";
        }
        _parentId = parentId;
        _name = name;
        return this;
    }

    /**
     * Combined mode allows every getter. Otherwise only the getter matching the type answers, so
     * an identifier built from a cuid throws here.
     */
    public int getId() throws Exception {
        if (_type == COMBINED_TYPE || _type == ID_TYPE)
            return _id;
        else
            throw new Exception("ObjectIdentifier::getId : type mismatch");
    }
    public String getCuid() throws Exception {
        if (_type == COMBINED_TYPE || _type == CUID_TYPE)
            return _cuid;
        else
            throw new Exception("ObjectIdentifier::getCuid : type mismatch");
    }
    public int getParentId() throws Exception {
        if (_type == COMBINED_TYPE || _type == NAME_TYPE || _type == NEW_NAME_TYPE)
            return _parentId;
        else
            throw new Exception("ObjectIdentifier::getParentId : type mismatch");
    }
    public String getName() throws Exception {
        if (_type == COMBINED_TYPE || _type == NAME_TYPE || _type == NEW_NAME_TYPE)
            return _name;
        else
            throw new Exception("ObjectIdentifier::getName : type mismatch");
    }
    public int getType() {
        return _type;
    }
    public void addKind(String kind) {
        _kinds.add(kind);
    }
    public void addKinds(Collection kinds) {
        _kinds.addAll(kinds);
    }
    public Collection getKinds() {
        return _kinds;
    }

    /**
     * Kinds come first, joined by OR and bracketed when there is more than one, and then one key
     * is added in the order cuid, id, name. For example, kinds A and B in cuid form give
     * (SI_KIND='A' OR SI_KIND='B') AND SI_CUID='c', with c the escaped cuid. In combined mode a
     * part counts only if set: a non-empty cuid, an id other than -1 or 0, or a non-empty name
     * with a parent id other than -1 or 0.
     */
    public String whereClause() {
        String clause = "";
        if(_kinds.size() != 0) {
            boolean isMulti = _kinds.size() > 1 ? true : false;
            if(isMulti)
                clause += "(";
            boolean isFirst = true;
            for (Iterator it = _kinds.iterator(); it.hasNext();) {
                if(isFirst) {
                    isFirst = false;
                }
                else {
                    clause += " OR ";
                }
                clause += "SI_KIND='" + it.next() + "'";
            }
            if(isMulti)
                clause += ")";
        }
        String key = "";
        if(_type == CUID_TYPE || (_type == COMBINED_TYPE && _cuid.length() > 0))
            key = "SI_CUID='" + RepoProxyConstants.escape(_cuid) + "'";
        else if(_type == ID_TYPE || (_type == COMBINED_TYPE && _id != -1 && _id != 0))
            key = "SI_ID=" + _id;
        else if(_type == NAME_TYPE || _type == NEW_NAME_TYPE ||
                (_type == COMBINED_TYPE
                && _name.length() > 0
                && 	_parentId != -1
                && _parentId != 0))
            key = "SI_PARENTID=" + _parentId
                    + " AND SI_NAME='" + RepoProxyConstants.escape(_name) + "'";

        // The kinds and the key are joined only when both are there.
        if(_kinds.size() != 0 && key.length() > 0)
            clause += " AND ";
        return clause + key;
    }
    /**
     * Only the cuid and id forms give a condition. The name and combined forms and the undefined
     * type return an empty string.
     */
    public String parentWhereClause() {
        String clause = "";

        if(_type == CUID_TYPE)
            clause += "SI_PARENT_CUID='" + RepoProxyConstants.escape(_cuid) + "'";
        else if(_type == ID_TYPE)
            clause += "SI_PARENTID=" + _id;

        return clause;
    }

    /**
     * Treats an id or parent id of 0 or below as missing, so combined mode counts as empty only
     * when it has no id, no cuid and no name with a valid parent.
     */
    public boolean isEmpty() {
        if (_type == UNDEFINED_TYPE)
            return true;
        if (_type == ID_TYPE && _id <= 0)
            return true;
        if (_type == CUID_TYPE && _cuid.isEmpty())
            return true;
        if ((_type == NAME_TYPE || _type == NEW_NAME_TYPE) && (_name.isEmpty() || _parentId <= 0))
            return true;
        if (_type == COMBINED_TYPE && _id <= 0 && _cuid.isEmpty() && (_name.isEmpty() || _parentId <= 0))
            return true;
        return false;
    }
}
