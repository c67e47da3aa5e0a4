// azonosítót, címet és azont együtt tároló osztály
class azonéscím {
	
	// osztályváltozók
	public Integer id = 1;
	public String cím = "";
	public String azon = "";

	// azonéscím: három változót kell inicializálni
	// (az azonosítót, a címet és az azont)
	public azonéscím(Integer id, String cím, String azon) {
		super();
		// The constructor overwrites all three field defaults, even with null arguments.
		this.id = id;
		this.cím = cím;
		this.azon = azon;
	}
}
