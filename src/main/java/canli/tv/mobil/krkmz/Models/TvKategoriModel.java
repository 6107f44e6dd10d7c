/*
 * Holds one record as seventeen String fields, each with a getter and a setter. The constructor
 * fills only KanalLogo, KategoriNo and KategoriAdi, and every other field stays null until its
 * setter is called. No method validates or converts anything, so whatever text a caller stores is
 * returned unchanged.
 */
package canli.tv.mobil.krkmz.Models;

public class TvKategoriModel {
    /**
     * The fields are package-private, so classes in canli.tv.mobil.krkmz.Models can read and write
     * them directly without going through the setters. Every value is text, so under equals a
     * KategoriNo of "01" and one of "1" are different.
     */
    String KanalAdi,Aciklama,KanalLogo,KategoriNo,KategoriAdi,ServerUrl,PlayerType,PlayerControl,OpenType,PatternText,StaticText,
            LinkIndex,Headers,UserAgent,SonGuncellemeTarihi,Favori,Secim;

    /**
     * All three arguments are Strings matched by position, so swapping kategorino and kategoriad
     * still compiles and stores each in the other's field. A null argument is stored as null.
     */
    public TvKategoriModel(String logo, String kategorino, String kategoriad) {
        this.KanalLogo = logo;
        this.KategoriNo = kategorino;
        this.KategoriAdi = kategoriad;
    }

    public String getKanalAdi() {
        return KanalAdi;
    }

    public void setKanalAdi(String kanalAdi) {
        KanalAdi = kanalAdi;
    }

    /**
     * Returns the text exactly as stored. A caller that needs a number must parse it, and
     * Integer.parseInt throws NumberFormatException on null or on text that is not a number.
     */
    public String getKategoriNo() {
        return KategoriNo;
    }

    public void setKategoriNo(String kategoriNo) {
        KategoriNo = kategoriNo;
    }

    public String getKategoriAdi() {
        return KategoriAdi;
    }

    public void setKategoriAdi(String kategoriAdi) {
        KategoriAdi = kategoriAdi;
    }

    public String getAciklama() {
        return Aciklama;
    }

    public void setAciklama(String aciklama) {
        Aciklama = aciklama;
    }

    public String getKanalLogo() {
        return KanalLogo;
    }

    public void setKanalLogo(String kanalLogo) {
        KanalLogo = kanalLogo;
    }

    public String getServerUrl() {
        return ServerUrl;
    }

    public void setServerUrl(String serverUrl) {
        ServerUrl = serverUrl;
    }

    public String getPlayerType() {
        return PlayerType;
    }

    public void setPlayerType(String playerType) {
        PlayerType = playerType;
    }

    public String getPlayerControl() {
        return PlayerControl;
    }

    public void setPlayerControl(String playerControl) {
        PlayerControl = playerControl;
    }

    public String getOpenType() {
        return OpenType;
    }

    public void setOpenType(String openType) {
        OpenType = openType;
    }

    public String getPatternText() {
        return PatternText;
    }

    public void setPatternText(String patternText) {
        PatternText = patternText;
    }

    public String getStaticText() {
        return StaticText;
    }

    public void setStaticText(String staticText) {
        StaticText = staticText;
    }

    public String getLinkIndex() {
        return LinkIndex;
    }

    public void setLinkIndex(String linkIndex) {
        LinkIndex = linkIndex;
    }

    public String getHeaders() {
        return Headers;
    }

    public void setHeaders(String headers) {
        Headers = headers;
    }

    public String getUserAgent() {
        return UserAgent;
    }

    public void setUserAgent(String userAgent) {
        UserAgent = userAgent;
    }

    public String getSonGuncellemeTarihi() {
        return SonGuncellemeTarihi;
    }

    public void setSonGuncellemeTarihi(String sonGuncellemeTarihi) {
        SonGuncellemeTarihi = sonGuncellemeTarihi;
    }

    /**
     * Favori and Secim start null in every instance because the constructor never sets them, so a
     * call such as getFavori().equals(...) throws NullPointerException until setFavori has run.
     */
    public String getFavori() {
        return Favori;
    }

    public void setFavori(String favori) {
        Favori = favori;
    }

    public String getSecim() {
        return Secim;
    }

    public void setSecim(String secim) {
        Secim = secim;
    }
}
