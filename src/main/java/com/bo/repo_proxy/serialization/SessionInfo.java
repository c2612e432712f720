/*
 * Collects the state of an open session: tokens, user identity, locale, rights, settings maps,
 * group memberships and license data. Getters read the protected fields, and most setters store
 * one value and return this so calls can be chained. The rights, settings and license objects come
 * from the resource factory at construction, and the rights queries delegate to the rights object.
 * The repoObjectType setter also pushes the type into the rights object, so both hold the same
 * value.
 */
package com.bo.repo_proxy.serialization;

import com.bo.repo_proxy.IResourceFactory;

/**
* The Session Info class
*/      
public class SessionInfo {
  	protected		String _logonToken			= "";
  	protected		boolean	_isValid				= false;
  	/**
  	 * Shared by appRightValues, isSystemRightGranted, isCustomRightGranted and the repoObjectType
  	 * setter, which keeps its object type in step with _repoObjectType.
  	 */
  	protected		ObjectRights _appRightValues		= IResourceFactory.instance().createObjectRights(7);
  	protected		String	_locale				= "";
  	protected		String	_version   			= "";
	protected		int	_passwordExpiry		= 0;
	protected		String 	_secondCredUserName	= "";
	protected		String	_secondCredUserPass	= "";
    protected		boolean	_hasLicenseRight		= false;
    protected 		String 	_userName 			= "";
    protected 		String 	_domain 			= "";
    protected 		String 	_authMode 			= "";
    protected 		String 	_clusterName 		= "";
    protected 		String 	_clusterGuid 		= "";
    protected 		int		_repoObjectType 	= -1;
    protected 		boolean 	_mustChangePassword = false;
    protected		boolean	_canChangePassword	= false;    
    protected 		int		_userId 			= -1;
    protected 		MapStringString _userSettings 		= IResourceFactory.instance().createMapStringString(7);
    protected 		MapStringString _appSettings 		= IResourceFactory.instance().createMapStringString(7);
    protected 		int		_timeZone 			= 0;
    protected 		String	_defaultToken		= "";
    protected 		String	_configName			= "";
    protected 		int 		_marshallingVersion = 7;
    protected 		boolean	_isAdmin			= false;
    protected 		String	_appObjName 		= "";
    protected 		String	_appObjCuid 		= "";
	/**
	 * Group ids are kept as boxed Integer values in insertion order; addGroupId appends and
	 * getGroupIds unboxes them into a new array.
	 */
	protected java.util.Collection 		_groupIds 					= new java.util.Vector();
	protected String		_PVLocale					= "";
	protected String		_cmsInfoVersion 			= "";
	protected String		_minWebiClientVersion 		= "";
	protected String		_documentServerSerializationVersion = "";
	/**
	 * Default license object built at construction; licenseInfo(LicenseInfo) replaces it rather
	 * than copying into it.
	 */
	protected LicenseInfo			_licenseInfo  		= IResourceFactory.instance().createLicenseInfo(7);
	protected int		_sessionMode = 0;

//---------------------------------------------------------
// Session Properties.
//---------------------------------------------------------
	public String logonToken() {	
		return _logonToken;
	}
	
  	public boolean isValid(){
		return _isValid;
	}
	
	public java.util.HashMap appRightValues(){
		// Returns the map held by the rights object itself, not a copy, so changes made through it
		// alter the rights object's data.
		return _appRightValues.items;
	}
	
	public String locale(){
		return _locale;
	}
	
	public String preferredViewingLocale(){
		return _PVLocale;
	}
	
	public String version() {
		return _version;
	}
	
	public int passwordExpiry() {
		return _passwordExpiry;
	}
	
	public String secondCredUserName() {
		return _secondCredUserName;
	}
	
	public String secondCredUserPass() {
		return _secondCredUserPass;
	}
	
	public boolean hasLicenseRight() {
		return _hasLicenseRight; 
	}
	
	public String userName() {
		return _userName; 
	}
	
	public String domain() {
		return _domain;
	}
	
	public String authMode() {
		return _authMode; 
	}
	
	public String clusterName() {
		return _clusterName; 
	}
	
	public String clusterGuid() {
		return _clusterGuid; 
	}
	
	public int repoObjectType(){
		return _repoObjectType; 
	}
	
	public boolean mustChangePassword(){
		return _mustChangePassword; 
	}

	public boolean canChangePassword(){
		return _canChangePassword; 
	}
	
	public int userId(){
		return _userId; 
	}
	
	public boolean isSystemRightGranted(int rightId){
		// Answers from the rights object, so the outcome depends on what was loaded into
		// _appRightValues, not on _isAdmin.
		return _appRightValues.isSystemRightGranted(rightId); 
	}
	
	public boolean isCustomRightGranted(int rightId){
		return _appRightValues.isCustomRightGranted(rightId); 
	}

	public java.util.HashMap userSettings(){
		// Like appRightValues, this returns the live map; addUserSetting and addUserSettings write
		// into the same map.
		return _userSettings.items; 
	}

	public java.util.HashMap appSettings(){
		return _appSettings.items; 
	}

	public int timeZone(){
		return _timeZone; 
	}

	public String defaultToken() {
		return _defaultToken;
	}
	
	public String configName() {
		return _configName;
	}

	public int sessionMode(){
		return _sessionMode;
	}

	public int[] getGroupIds() {
		// Sized from the collection and filled in iteration order, e.g. after addGroupId(5) and
		// addGroupId(9) the result is {5, 9}; with no groups it is an empty array. Each element
		// must be an Integer, which addGroupId provides.
		int[] groupIds= new int[_groupIds.size()];
		java.util.Iterator iter = _groupIds.iterator();
		int index=0;
		while(iter.hasNext()){
			groupIds[index++] = ((Integer)iter.next()).intValue();
		}
		return groupIds;
	}

	public String cmsInfoVersion() {
		return _cmsInfoVersion;
	}
	
	public String minWebiClientVersion() {
		return _minWebiClientVersion;
	}
	
	public String serializationDocumentVersion() {
		return _documentServerSerializationVersion;
	}

	public LicenseInfo licenseInfo() {
		return _licenseInfo;
	}

//---------------------------------------------------------
// User membership specific.
//---------------------------------------------------------	

	public void addGroupId(int groupId){
		// No duplicate check: adding the same id twice makes getGroupIds return it twice.
		_groupIds.add(new Integer(groupId));
	}

//---------------------------------------------------------
// Marshalling version getter / setter.
//---------------------------------------------------------	

	public int	marshallingVersion() {
		return _marshallingVersion;
	}	

	public void	marshallingVersion(int v) {
		// Only stores the number; the rights, settings and license objects built with 7 at
		// construction are not rebuilt.
		_marshallingVersion = v;
	}
    	
//---------------------------------------------------------
//Setters.
//--------------------------------------------------------	

	public SessionInfo logonToken(String logonToken) {
		// This and the following chained setters store the argument unchanged, without null or
		// format checks, and return this, e.g. new
		// SessionInfo().userName(u).domain(d).isValid(true).
		_logonToken = logonToken;
		return this;
	}

	public SessionInfo isValid(boolean isValid) {
		_isValid = isValid;
		return this;
	}

	public SessionInfo locale(String locale) {
		_locale = locale;
		return this;
	}
	public SessionInfo preferredViewingLocale(String PVlocale) {
		_PVLocale = PVlocale;
		return this;
	}
	public SessionInfo version(String version) {
		_version = version;
		return this;
	}
	
	public SessionInfo passwordExpiry(int passwordExpiry) {
		_passwordExpiry = passwordExpiry;
		return this;
	}
	
	public SessionInfo secondCredUserName(String secondCredUserName) {
		_secondCredUserName = secondCredUserName;
		return this;
	}
	
	public SessionInfo secondCredUserPass(String secondCredUserPass) {
		_secondCredUserPass = secondCredUserPass;
		return this;
	}
	public SessionInfo hasLicenseRight(boolean hasLicenseRight) {
		_hasLicenseRight = hasLicenseRight;
		return this;
	}
	public SessionInfo userName(String userName) {
		_userName = userName;
		return this;
	}
	
	public SessionInfo domain(String domain) {
		_domain = domain;
		return this;
	}
	
	public SessionInfo authMode(String authMode) {
		_authMode = authMode;
		return this;
	}

	public SessionInfo clusterName(String clusterName) {
		_clusterName = clusterName;
		return this;
	}
	public SessionInfo clusterGuid(String clusterGuid) {
		_clusterGuid = clusterGuid;
		return this;
	}
	
	public SessionInfo defaultToken(String defaultToken) {
		_defaultToken = defaultToken;		
		return this;
	}

	public SessionInfo configName(String configName) {
		_configName = configName;		
		return this;
	}
	
	public SessionInfo mustChangePassword(boolean mustChangePassword){
		_mustChangePassword = mustChangePassword;
		return this;
	}
	
	public SessionInfo canChangePassword(boolean canChangePassword){
		_canChangePassword = canChangePassword;
		return this;
	}
	
	public SessionInfo userId(int userId){
		_userId = userId;
		return this;
	}
	
	public SessionInfo timeZone(int timeZone){
		_timeZone = timeZone;
		return this;
	}

	public SessionInfo addUserSettings(java.util.HashMap settings) {
		// putAll replaces values for keys already present and removes nothing, so settings
		// accumulate across calls; addAppSettings behaves the same way.
		_userSettings.items.putAll(settings);
		return this;
	}
	
	public SessionInfo addUserSetting(String key, String value) {
		_userSettings.items.put(key, value);
		return this;
	}

	public SessionInfo addAppSettings(java.util.HashMap settings) {
		_appSettings.items.putAll(settings);
		return this;
	}
	
	public SessionInfo addAppSetting(String key, String value) {
		_appSettings.items.put(key, value);
		return this;
	}
	
	public SessionInfo repoObjectType(int repoObjectType){
		_repoObjectType = repoObjectType;
		// Forwarding the type keeps the rights object in step; assigning _repoObjectType directly
		// in a subclass would skip this.
		_appRightValues.setRepoObjectType(_repoObjectType);
		return this;
	}
	
	public boolean isAdministrator(){
		// Reads only the flag set by setAdministrator; it is not derived from the rights values.
		return _isAdmin;
	}

	public SessionInfo setAdministrator(boolean isAdmin){
		_isAdmin = isAdmin;
		return this;
	}

	public void sessionMode(int sessionMode){
		// Returns void unlike the other setters, so it cannot sit inside a setter chain.
		_sessionMode = sessionMode;
	}
	public java.lang.String appObjName()
	{
		return _appObjName;
	}
	
	
	public java.lang.String appObjCuid()
	{
		return _appObjCuid;
	}
	
	
	public SessionInfo appObjName(String appObjName)
	{
		_appObjName = appObjName;
		return this;
	}
			
	
	public SessionInfo appObjCuid(String appObjCuid)
	{
		_appObjCuid= appObjCuid;
		return this;
	}
	
	public SessionInfo cmsInfoVersion(String cmsVersion) {
		_cmsInfoVersion = cmsVersion;
		return this;
	}
		
	public SessionInfo minWebiClientVersion(String minWebiClientVersion)
	{
		_minWebiClientVersion = minWebiClientVersion;
		return this;
	}
	
	public SessionInfo serializationDocumentVersion(String serializationDocWV){
		_documentServerSerializationVersion = serializationDocWV;
		return this;
	}

	public SessionInfo licenseInfo(LicenseInfo licenseInfo){
		// The given object is stored by reference, replacing the factory default; passing null
		// makes licenseInfo() return null.
		_licenseInfo = licenseInfo;
		return this;
	}

}
