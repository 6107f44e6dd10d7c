/*
 * Holds one record as eighteen String fields, each with a getter and a setter: the seventeen that
 * the other two models also have, plus KanalNo. The twelve-argument constructor fills twelve of
 * them. PlayerControl, OpenType, LinkIndex, SonGuncellemeTarihi, Favori and Secim stay null until
 * their setters are called. Nothing is checked or transformed on the way in or out.
 */
package canli.tv.mobil.krkmz.Models;

public class TvListModel {
    String KanalAdi,Aciklama,KanalLogo,KategoriNo,KategoriAdi,ServerUrl,PlayerType,PlayerControl,OpenType,PatternText,StaticText,
            LinkIndex,Headers,UserAgent,SonGuncellemeTarihi,Favori,Secim,KanalNo;

    /**
     * Of the three model classes, only this one has KanalNo. The constructor fills it from its
     * kanalid argument.
     */
    public String getKanalNo() {
        return KanalNo;
    }

    public void setKanalNo(String kanalNo) {
        KanalNo = kanalNo;
    }

    /**
     * Parameter names differ from the fields they fill: url goes to ServerUrl, user to UserAgent,
     * bolmeyeri to PatternText, kanalid to KanalNo and tarayici to PlayerType. aciklama is the
     * last argument but lands in Aciklama. All twelve are Strings, so a call with arguments out of
     * order compiles and silently stores them in the wrong fields.
     */
    public TvListModel(String ad, String url, String logo, String user, String headers, String bolmeyeri, String StaticText, String kategorino, String kategoriad, String kanalid, String tarayici, String aciklama) {
        this.KanalAdi = ad;
        this.Aciklama =aciklama;
        this.KanalLogo = logo;
        this.ServerUrl = url;
        this.UserAgent =user;
        this.Headers = headers;
        this.PatternText = bolmeyeri;
        // The parameter StaticText has the same name as the field, so the this. prefix is
        // required. Without it the statement would assign the parameter to itself and the field
        // would stay null.
        this.StaticText = StaticText;
        this.KategoriNo = kategorino;
        this.KategoriAdi = kategoriad;
        this.KanalNo = kanalid;
        this.PlayerType = tarayici;

    }

    public String getKanalAdi() {
        return KanalAdi;
    }

    public void setKanalAdi(String kanalAdi) {
        KanalAdi = kanalAdi;
    }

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

    /**
     * Returns null unless setPlayerControl has been called, because the constructor does not fill
     * PlayerControl.
     */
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

    public String getFavori() {
        return Favori;
    }

    public void setFavori(String favori) {
        Favori = favori;
    }

    /**
     * Like Favori, Secim is never set by the constructor, so callers must handle null before
     * comparing it.
     */
    public String getSecim() {
        return Secim;
    }

    public void setSecim(String secim) {
        Secim = secim;
    }
}
