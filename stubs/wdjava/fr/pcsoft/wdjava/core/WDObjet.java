// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: base of every value.
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDVariant;

public abstract class WDObjet
{
	/** Set by each web-service call that fails, reset by the next call. */
	public static final WDBooleen ErreurDetectee = new WDBooleen(false);

	/** The plain Java value: String, Long, Double, Boolean or null. */
	public Object getValeur()
	{
		return null;
	}

	/** Stores a plain Java value; values without storage ignore it. */
	protected void affecter(Object valeur)
	{
	}

	public void setValeur(WDObjet valeur)
	{
		affecter(valeurJava(valeur));
	}

	public String getString()
	{
		return texte(getValeur());
	}

	public double getDouble()
	{
		Object v = getValeur();
		if (v instanceof Number)
			return ((Number) v).doubleValue();
		if (v instanceof Boolean)
			return ((Boolean) v) ? 1 : 0;
		try
		{
			return v == null ? 0 : Double.parseDouble(v.toString().trim().replace(',', '.'));
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	public long getLong()
	{
		Object v = getValeur();
		return (v instanceof Long || v instanceof Integer) ? ((Number) v).longValue() : Math.round(getDouble());
	}

	public int getInt()
	{
		return (int) getLong();
	}

	public boolean getBoolean()
	{
		Object v = getValeur();
		if (v instanceof Boolean)
			return (Boolean) v;
		return v != null && (v.toString().equalsIgnoreCase("true") || getDouble() != 0);
	}

	public WDObjet get(String nom)
	{
		return null;
	}

	public WDObjet get(int indice)
	{
		return null;
	}

	public WDObjet get(WDObjet indice)
	{
		return get(indice.getInt());
	}

	public WDObjet getElement(String nom)
	{
		return get(nom);
	}

	public WDObjet getProp(EWDPropriete propriete)
	{
		return new WDVariant(getValeur());
	}

	/** The + operator: text is joined, numbers are added. */
	public WDObjet opPlus(Object autre)
	{
		Object a = getValeur(), b = valeurJava(autre);
		if (a instanceof Number && b instanceof Number)
			return new WDVariant(getDouble() + ((Number) b).doubleValue());
		return new WDChaineU(getString() + texte(b));
	}

	/** The - operator on numbers. */
	public WDObjet opMoins(Object autre)
	{
		return new WDVariant(getDouble() - new WDVariant(autre).getDouble());
	}

	/** The * operator on numbers. */
	public WDObjet opMult(Object autre)
	{
		return new WDVariant(getDouble() * new WDVariant(autre).getDouble());
	}

	public boolean opEgal(Object autre, int options)
	{
		Object a = getValeur(), b = valeurJava(autre);
		if (b instanceof Boolean)
			return getBoolean() == (Boolean) b;
		if (a instanceof Number || b instanceof Number)
			return getDouble() == new WDVariant(b).getDouble();
		return getString().equals(texte(b));
	}

	public boolean opInfEgal(Object autre)
	{
		Object a = getValeur(), b = valeurJava(autre);
		if (a instanceof Number || b instanceof Number || a == null)
			return getDouble() <= new WDVariant(b).getDouble();
		return getString().compareTo(texte(b)) <= 0;
	}

	public void opInc()
	{
		affecter(getLong() + 1);
	}

	public boolean isChamp()
	{
		return false;
	}

	public <T> T checkType(Class<T> classe)
	{
		return classe.isInstance(this) ? classe.cast(this) : null;
	}

	public static Object valeurJava(Object o)
	{
		Object v = o instanceof WDObjet ? ((WDObjet) o).getValeur() : o;
		return v instanceof Integer ? Long.valueOf((Integer) v) : v;
	}

	/** Text of a value; a whole number prints without ".0". */
	public static String texte(Object o)
	{
		Object v = valeurJava(o);
		if (v == null)
			return "";
		if (v instanceof Double && ((Double) v) == Math.rint((Double) v) && !((Double) v).isInfinite())
			return Long.toString(((Double) v).longValue());
		return v.toString();
	}

	@Override
	public String toString()
	{
		return getString();
	}
}
