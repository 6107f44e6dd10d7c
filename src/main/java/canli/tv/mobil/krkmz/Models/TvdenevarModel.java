/*
 * Holds one record in the same seventeen String fields as TvKategoriModel, each with a getter and
 * a setter. Its constructor fills KanalLogo, KategoriNo, KanalAdi and Aciklama, so unlike
 * TvKategoriModel it starts with KanalAdi set and KategoriAdi null. No value is validated or
 * converted.
 */
package canli.tv.mobil.krkmz.Models;

public class TvdenevarModel {
    String KanalAdi,Aciklama,KanalLogo,KategoriNo,KategoriAdi,ServerUrl,PlayerType,PlayerControl,OpenType,PatternText,StaticText,
            LinkIndex,Headers,UserAgent,SonGuncellemeTarihi,Favori,Secim;

    /**
     * Arguments are matched by position in the order logo, kategorino, kanalAdi, aciklama. All are
     * Strings, so swapping kanalAdi and aciklama compiles and stores each in the other's field.
     */
    public TvdenevarModel(String logo, String kategorino, String kanalAdi, String aciklama) {
        this.KanalLogo = logo;
        this.KategoriNo = kategorino;
        this.KanalAdi = kanalAdi;
        this.Aciklama = aciklama;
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

    /**
     * Returns null unless setKategoriAdi has been called, because the constructor takes no
     * KategoriAdi argument.
     */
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

    /**
     * ServerUrl, PlayerType, Headers, UserAgent and the other fields the constructor skips also
     * start null, so code that reads them must set them first or handle null.
     */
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

    public String getFavori() {
        return Favori;
    }

    public void setFavori(String favori) {
        Favori = favori;
    }

    public String getSecim() {
        return Secim;
    }

    /**
     * Each setter overwrites the previous value without any check, so passing null clears the
     * field.
     */
    public void setSecim(String secim) {
        Secim = secim;
    }
}
