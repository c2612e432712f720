/*
 * Plain mutable holder of a node's id, parent id, cuid, name, type and localized name, each with a
 * getter and setter that read and write the field as is. Ids and type start at -1 and strings
 * start empty until set. The fields are protected, so subclasses can read them directly.
 */
package com.bo.repo_proxy.serialization;

public class NodeObject {
    protected int _id = -1;
    protected int _parentid = -1;
    protected String _cuid = "";
    protected String _name = "";
    protected int _type = -1;
    protected String _localizedName = "";

    public int getId() {
        return _id;
    }
    public void setId(int id) {
        this._id = id;
    }
    public int getParentid() {
        return _parentid;
    }
    public void setParentid(int parentid) {
        this._parentid = parentid;
    }
    public String getCuid() {
        return _cuid;
    }
    public void setCuid(String cuid) {
        this._cuid = cuid;
    }
    public String getName() {
        return _name;
    }
    public void setName(String name) {
        this._name = name;
    }
    public int getType() {
        return _type;
    }
    public void setType(int type) {
        this._type = type;
    }
    public String getLocalizedName() {
        return _localizedName;
    }
    public void setLocalizedName(String localizedName) {
        this._localizedName = localizedName;
    }

}
