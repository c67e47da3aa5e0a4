package soldezo.adatszerkezet;

import java.util.Iterator;

public class Lista
{

private Elem első, utolsó;
private Integer számláló;


public Iterator felsorol()
{ return new Felsorolo(); }


public int elemszam()
{ return számláló.intValue(); }


public void beszurElejere(Object o)
{
    Elem e=new Elem(o, null, első);
    if (első==null) első=utolsó=e;
                                // UTOLSO=új elem kell
    else { első.előző=e; első=e; }
    számláló=Integer.valueOf(számláló.intValue()+1);
}


public void beszurVegere(Object o)
{
    Elem e=new Elem(o, utolsó, null);
    if (első==null) első=utolsó=e;
                                // ELSO=új elem kell
    else { utolsó.következő=e; utolsó=e; }
    számláló=Integer.valueOf(számláló.intValue()+1);
}


public void beteszIde(int index, Object o)
{
    if (index<=0) {
        beszurElejere(o);
        return;
    }
    if (index>=számláló.intValue()) {
        beszurVegere(o);
        return;
    }
    Elem akt=első;
    for (int i=0; i<index; i++) akt=akt.következő;

    Elem el=new Elem(o, akt.előző, akt);
    akt.előző.következő=el;
    akt.előző=el;

    számláló=Integer.valueOf(számláló.intValue()+1);
}



public void törölInnen(int index)
{
    if (index<=0) {
        torolElso();
        return;
    }
    if (index>=számláló.intValue()-1) {
        torolUtolso();
        return;
    }

    Elem akt=első;
    for (int i=0; i<index; i++) akt=akt.következő;

    akt.előző.következő=akt.következő;
    akt.következő.előző=akt.előző;
    akt.következő=akt.előző=null;
    számláló=Integer.valueOf(számláló.intValue()-1);
}


public void helyCsere(int innen, int ide) throws ArrayIndexOutOfBoundsException
{
    if ( innen<0 || innen>=számláló.intValue() || ide<0 || ide>=számláló.intValue() )
        throw new ArrayIndexOutOfBoundsException();
    // azonos helyek esetén nincs mit cserélni, egyébként innen<ide legyen:
    if (innen==ide) return;
    if (innen>ide) { int t=innen;  innen=ide;  ide=t; }  // csere

    // megkeresi az elemek helyét:
    Elem egyik=első;
    int i;
    for (i=0; i<innen; i++) egyik=egyik.következő;
    Elem másik=első;
    for (i=0; i<ide; i++) másik=másik.következő;

//    Nem lehet segédváltozó nélkül, mert elmozduláskor eggyel elcsesződnek a sorrendek!
//    Arra kell figyelni, hogy az első és utolsó eleme is le legyen kezelve.

    if (egyik==első && másik==utolsó && számláló.intValue()>2) {
                              // az első és az utolsó elem cseréje, közöttük más elemek is vannak
        egyik.következő.előző=másik;
        másik.következő=egyik.következő;
        másik.előző.következő=egyik;
        egyik.előző=másik.előző;

        egyik.következő=null;
        másik.előző=null;
        első=másik;
        utolsó=egyik;
        return;
    }
    if (egyik==első && másik==utolsó && számláló.intValue()==2) {
                              // közvetlenül egymás mellett vannak, nincs közöttük más elem
        egyik.következő.előző=null;
        másik.következő=egyik;
        egyik.előző=másik;
        egyik.következő=null;
        másik.előző=null;
        első=másik;
        utolsó=egyik;
        return;
    }
    if (egyik==első && másik!=utolsó && másik!=egyik.következő) {
                              // az elsőt kell cserélgetni, nincs szomszédságban valamelyik a középsők közül
        egyik.következő.előző=másik;
        Elem tmp=másik.következő;
        másik.következő=egyik.következő;
        másik.előző.következő=egyik;
        egyik.előző=másik.előző;

        egyik.következő=tmp;
        tmp.előző=egyik;

        másik.előző=null;
        első=másik;
        return;
    }
    if (egyik==első && másik!=utolsó && másik==egyik.következő) {
                              // az elsőt kell cserélgetni, szomszédos valamelyik a középsők közül
        egyik.következő.előző=másik;
        Elem tmp=másik.következő;
        másik.következő=egyik;
        másik.előző.következő=egyik;
        egyik.előző=másik.előző;

        egyik.következő=tmp;
        tmp.előző=egyik;

        másik.előző=null;
        első=másik;
        return;
    }
    if (egyik!=első && másik!=utolsó) {
                              // sehol nem kell cserélgetni, egyik és másik mindketten középső egyedek
        egyik.következő.előző=másik;
        Elem tmpm=másik.következő;
        másik.következő=egyik.következő;
        másik.előző.következő=egyik;
        Elem tmpe=egyik.előző;
        egyik.előző=másik.előző;

        egyik.következő=tmpm;
        tmpm.előző=egyik;

        másik.előző=tmpe;
        tmpe.következő=másik;

        return;
    }
    if (egyik!=első && másik==utolsó && másik!=egyik.következő) {
                              // az utolsót kell cserélgetni, nincs szomszédságban egyik
        egyik.következő.előző=másik;
        másik.következő=egyik.következő;
        másik.előző.következő=egyik;
        Elem tmpe=egyik.előző;
        egyik.előző=másik.előző;
        egyik.következő=null;

        másik.előző=tmpe;
        tmpe.következő=másik;
        utolsó=egyik;
        return;
    }
    if (egyik!=első && másik==utolsó && másik==egyik.következő) {
                              // az utolsót kell cserélgetni, szomszédos egyik
        egyik.következő.előző=másik;
        másik.következő=egyik.következő;
        másik.előző.következő=egyik;
        Elem tmpe=egyik.előző;
        egyik.előző=másik.előző;
        egyik.következő=null;

        másik.előző=tmpe;
        tmpe.következő=másik;

        másik.következő=egyik;

        utolsó=egyik;
        return;
    }
}


public void torolElso() throws IllegalStateException
{
    if (első!=null) {
        if (első==utolsó) {
            első=utolsó=null;
        }
        else {
            első.következő.előző=null;
            első=első.következő;
        }
        számláló=Integer.valueOf(számláló.intValue()-1);
    }
    else throw new IllegalStateException();
}


public void torolUtolso() throws IllegalStateException
{
    if (utolsó!=null) {
        if (első==utolsó) {
            első=utolsó=null;
        }
        else {
            Elem tmp=utolsó;
            utolsó.előző.következő=null;
            utolsó=utolsó.előző;
            tmp=null;
        }
        számláló=Integer.valueOf(számláló.intValue()-1);
    }
    else throw new IllegalStateException();
}


public void torol(Elem e) throws IllegalStateException
{
    /* egyedül maradt elemet kell törölni */
    if (e.előző==null && e.következő==null) {
        első=utolsó=null;
        számláló=Integer.valueOf(számláló.intValue()-1);
    }
    else
    /* első elem kell */
    if (e.előző==null) {
        try { torolElso(); }
        catch (IllegalStateException exc) { throw new IllegalStateException(); }
    }
    else
    /* utolsó elem kell */
    if (e.következő==null) {
        try { torolUtolso(); }
        catch (IllegalStateException exc) { throw new IllegalStateException(); }
    }
    /* középső elem kell */
    else {
        e.előző.következő=e.következő;
        e.következő.előző=e.előző;
        számláló=Integer.valueOf(számláló.intValue()-1);
    }
}


public void torolAdat(Object o)
{
    Elem elem=első;
    while (elem!=null) {
        if (elem.adat.equals(o)) {
            torol(elem);
            return;
        }
      elem=elem.következő;
    }
}


public void masol(Lista l2)
{
    // a lista kiürítése, majd l2 elemeinek átmásolása
    Iterator it=felsorol();
    while (it.hasNext()) {
        it.next();
        it.remove();
    }
    it=l2.felsorol();
    első=utolsó=null;
    számláló=Integer.valueOf(0);
    while (it.hasNext()) {
        beszurVegere(it.next());
    }
}


public String toString()
{
    String s=new String("");
    Iterator it=felsorol();
    while (it.hasNext()) s+=it.next().toString();
    return s;
}


/**
* Visszadja a lista index-edik helyen lévő elemének (Object) értékét.
* Üres listából ill. indexnél kevesebb elemű lista esetén hibát dob.
*/
public Object érték(int index) throws ArrayIndexOutOfBoundsException
{
    Elem akt=első;
    for (int i=0; i<index && akt!=null; i++) akt=akt.következő;
    if (akt!=null) return akt.adat;
    else throw new ArrayIndexOutOfBoundsException();
}


public void mindetTorol()
{
    try {
        for(;;)
            torolUtolso();
    }
    catch (Exception e) { }
}


public Lista()
{

    számláló=Integer.valueOf(0);

}

/* Elemtípus: a lista egy eleme, az előző és a következő elemre mutató
 hivatkozással.
 */
private static class Elem
{
    Object adat;
    Elem előző, következő;
    Elem(Object adat, Elem előző, Elem következő)
    {
        this.adat=adat;
        this.előző=előző;
        this.következő=következő;
    }
} // Elem

/* A lista bejárója, az Iterator függvényeit valósítja meg.
*/
private class Felsorolo implements Iterator {
/* a next() által legközelebb visszaadott elem
*/
Elem akt;
/* a remove() által törölhető elem
*/
Elem törölhető;


private Felsorolo() {
    akt=első;
    törölhető=null;
}


public boolean hasNext() {
    return akt!=null;
}


public Object next() throws IllegalStateException {
    if (akt!=null) {
        törölhető=akt;
        Object adat=akt.adat;
        akt=akt.következő;
        return adat;
    }
    else throw new IllegalStateException();
}


public void remove() throws IllegalStateException {
    if (törölhető!=null)
    {
        Lista.this.torol(törölhető);
        törölhető=null;
    }
    else throw new IllegalStateException();
}

}


} // Lista
