/*
 * Describes how a session should be opened: from credentials, a logon token or a serialized
 * session token, plus locale, settings and client details. The opening type is chosen implicitly
 * by whichever credential setter runs last, and can be forced with sessionOpeningType. Most
 * setters return this so a spec can be built in one chained expression; the marshalling version,
 * session mode and client setters return void.
 */
package com.bo.repo_proxy.serialization;

/**
* The SessionSpec class stores all Session specific properties.
* A session could be created :
* - by a login/pass over enterprise cluster or LDAP cluster
* - from an existing logontoken
*/   
public class SessionSpec  {
	//Opening session types.
	public final static int OPEN_SESSION_FROM_USER_INFO 	 	= 1;
	/**
	 * The opening type holds one of these values when set by the credential setters, but
	 * sessionOpeningType(int) stores any int unchecked.
	 */
	public final static int OPEN_SESSION_FROM_LOGON_TOKEN 	 	= 2;
	public final static int OPEN_SESSION_FROM_SERIALIZED_SESSION = 3;

	protected String	_userName = "";
	protected String 	_userPass = "";	
	protected String 	_domain = "";
	protected String 	_authMode = "";
	protected String 	_logonToken = "";
	protected String 	_serializedSessionToken = "";
	protected String 	_appName = "";
	/**
	 * A new spec with no setter called opens from user info.
	 */
	protected int    	_openingType = OPEN_SESSION_FROM_USER_INFO;
	protected boolean	_withACL = false;
	protected boolean	_isEncrypted = false;
	protected String	_ssoToken = "";
	protected String 	_licensePropName = "";	

	protected String	_rfc1766 = "";	//locale
	protected String	_pvl 	 = "";	//preferred viewing locale

	/**
	 * True by default; serializedSessionToken turns it off, and only mustLogoff(boolean) turns it
	 * back on.
	 */
	protected boolean	_mustLogoff = true;
	
	/**
	 * Returned live by userSettings() and appSettings(); callers fill these collections through
	 * the returned references.
	 */
	protected java.util.Collection _userSettings 		= new java.util.Vector();
	protected java.util.Collection _appSettings 		= new java.util.Vector();
	protected int 		_marshallingVersion 			= 7;
	
	protected String _clientHostName = "";
	protected String _clientIpAddress = "";
	protected String _clientType = "";
	protected int		_sessionMode = 0;
	
//---------------------------------------------------------
// Constructor.
//---------------------------------------------------------	
	public SessionSpec() {}

//---------------------------------------------------------
// Getters.
//---------------------------------------------------------	
	public String userName(){
		return _userName;
	}
	public String userPass(){
		return _userPass;
	}
	
	public String domain(){
		return _domain;
	}

	public String authMode(){
		return _authMode;
	}

	public String logonToken(){
		return _logonToken;
	}

	public String serializedSessionToken(){
		return _serializedSessionToken;
	}

	public int sessionOpeningType(){
		return _openingType;
	}
	
	public String appName(){
		return _appName;
	}	

	public boolean withACL(){
		return _withACL;
	}	
	
	public String ssoToken(){
		return _ssoToken;
	}

	public String licensePropName(){
		return _licensePropName;
	}
	
	public boolean isEncrypted(){
		return _isEncrypted;
	}
	public String locale(){
		return _rfc1766;
	}	
	public String pvLocale(){
		return _pvl;
	}	

	public boolean mustLogoff() {
		return _mustLogoff;
	}

	public int sessionMode(){
		return _sessionMode;
	}

	
	public int marshallingVersion() {
		return _marshallingVersion;
	}
	
//---------------------------------------------------------
// Setters (return 'this' to use 'setter call chaining' as 
// in a with statement).
//---------------------------------------------------------	
	public SessionSpec mustLogoff(boolean mustLogoff){
		_mustLogoff = mustLogoff;
		return this;
	}
	
	public java.util.Collection userSettings() {
		return _userSettings;
	}

	public java.util.Collection appSettings() {
		return _appSettings;
	}	
	
	public void marshallingVersion(int version) {
		this._marshallingVersion = version;
	}
	
	public SessionSpec userName(String userName){
		_userName = userName;
		// Picks the opening type as a side effect, so the last credential setter wins:
		// logonToken("t").userName("u") ends with type 1 even though a token is set.
		_openingType = OPEN_SESSION_FROM_USER_INFO;
		return this;
	}

	public SessionSpec userPass(String userPass){
		_userPass = userPass;
		// Setting only the password also selects user-info opening.
		_openingType = OPEN_SESSION_FROM_USER_INFO;
		return this;
	}

	public SessionSpec logonToken(String logonToken){
		_logonToken = logonToken;
		// Selects token opening; a user name and password set earlier stay stored and are not
		// cleared.
		_openingType = OPEN_SESSION_FROM_LOGON_TOKEN;
		return this;
	}

	public SessionSpec serializedSessionToken(String serializedSessionToken){
		_serializedSessionToken = serializedSessionToken;
		// Selects serialized-session opening and disables logoff in one step; a later
		// mustLogoff(true) turns logoff back on.
		_openingType = OPEN_SESSION_FROM_SERIALIZED_SESSION;
		mustLogoff(false);
		return this;
	}

	public SessionSpec domain(String domain){
		// Domain and auth mode leave the opening type untouched, so they can be set before or
		// after the credentials.
		_domain = domain;
		return this;
	}

	public SessionSpec authMode(String authMode){
		_authMode = authMode;
		return this;
	}
	
	public SessionSpec sessionOpeningType(int openingType){
		// Overrides the type chosen by earlier setters; a later credential setter overrides it
		// again, so it must come last when forcing a type.
		_openingType = openingType;
		return this;
	}

	public SessionSpec appName(String appName){
		_appName = appName;
		return this;
	}	

	public SessionSpec withAcl(boolean withACL){
		_withACL = withACL;
		return this;
	}	

	public SessionSpec ssoToken(String ssoToken){
		_ssoToken = ssoToken;
		return this;
	}	

	public SessionSpec licensePropName(String licensePropName){
		_licensePropName = licensePropName;
		return this;
	}	

	public SessionSpec isEncrypted(boolean isEncrypted){
		_isEncrypted = isEncrypted;
		return this;
	}	

	public SessionSpec locale(String rfc1766){
		_rfc1766 = rfc1766;
		return this;
	}	
	
	public SessionSpec pvLocale(String pvl){
		_pvl = pvl;
		return this;
	}	

	/**
	 * @return the _clientHostName
	 */
	public String getClientHostName() {
		return _clientHostName;
	}

	/**
	 * @param clientHostName the _clientHostName to set
	 */
	public void setClientHostName(String clientHostName) {
		// Client details use void setters and do not join setter chains.
		this._clientHostName = clientHostName;
	}

	/**
	 * @return the _clientIpAddress
	 */
	public String getClientIpAddress() {
		return _clientIpAddress;
	}

	/**
	 * @param clientIpAddr the _clientIpAddress to set
	 */
	public void setClientIpAddress(String clientIpAddr) {
		this._clientIpAddress = clientIpAddr;
	}

	/**
	 * @return the _clientType
	 */
	public String getClientType() {
		return _clientType;
	}

	/**
	 * @param clientType the _clientType to set
	 */
	public void setClientType(String clientType) {
		this._clientType = clientType;
	}

	public void sessionMode(int sessionMode){
		_sessionMode = sessionMode;
	}

}
