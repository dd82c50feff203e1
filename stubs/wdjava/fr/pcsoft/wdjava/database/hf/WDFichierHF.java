// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: a data file (SQLite table) or query result, with its record buffer.
package fr.pcsoft.wdjava.database.hf;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class WDFichierHF extends WDObjet
{
	private final SQLiteDatabase base;
	private final String nom;
	private final WDDescRequeteWDR requete;
	/** The buffer: one cell per item, by key. */
	private final Map<String, WDVariant> rubriques = new LinkedHashMap<>();
	/** A table's columns with their blank value. */
	private final Map<String, Object> vides = new LinkedHashMap<>();
	private String auto;
	private WDDescRequeteWDR.Requete arbre;
	private String sql;
	private List<Object> arguments = new ArrayList<>();
	private long rowid = -1;
	private boolean nouveau, trouve;

	/** A table when requete is null, else the result of that query. */
	public WDFichierHF(SQLiteDatabase base, String nom, WDDescRequeteWDR requete)
	{
		this.base = base;
		this.nom = nom;
		this.requete = requete;
		if (requete == null)
			try (Cursor c = base.rawQuery("PRAGMA table_info(" + nom + ")", null))
			{
				int cles = 0;
				while (c.moveToNext())
				{
					String colonne = cle(c.getString(1)), type = c.getString(2).toUpperCase(Locale.ROOT);
					vides.put(colonne, type.contains("INT") ? (Object) 0L : type.matches(".*(REAL|FLOA|DOUB|NUM|DEC).*") ? (Object) 0.0 : "");
					if (c.getInt(5) > 0 && ++cles == 1 && type.equals("INTEGER"))
						auto = colonne;
				}
				if (cles != 1)
					auto = null;
			}
		raz();
	}

	/** Key of a name: without case nor accents. */
	public static String cle(String nom)
	{
		return Normalizer.normalize(nom, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
	}

	/** The cell of an item; writing it writes the buffer. */
	public WDObjet getRubriqueSansCasseNiAccent(String nom)
	{
		return rubriques.computeIfAbsent(cle(nom), k -> new WDVariant(null));
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		return propriete == EWDPropriete.PROP_NOUVELENREGISTREMENT ? new WDBooleen(nouveau) : super.getProp(propriete);
	}

	private void mettre(String rubrique, Object valeur)
	{
		getRubriqueSansCasseNiAccent(rubrique).setValeur(new WDVariant(valeur));
	}

	public boolean isTrouve()
	{
		return trouve;
	}

	/** Clears the buffer (numbers 0, text "") and marks it new. */
	public void raz()
	{
		for (Map.Entry<String, Object> e : vides.entrySet())
			mettre(e.getKey(), e.getValue());
		nouveau = true;
	}

	/** Loads the first record whose item equals the value; none: the buffer stays, no record is current. */
	public boolean lireRecherche(String rubrique, WDObjet valeur)
	{
		trouve = false;
		List<Object> liste = selectionner(rubrique, valeur);
		if (liste.isEmpty() || !charger(liste.get(0)))
			rowid = -1;
		return trouve;
	}

	/**
	 * What a browse visits, taken at its start: a table's rowids or a query's rows, those whose key equals
	 * the value when one is given, ordered by the key (then rowid); a query without key keeps its order.
	 */
	public List<Object> selectionner(String cle, WDObjet valeur)
	{
		List<Object> liste = new ArrayList<>();
		if (requete != null && sql == null)
			return liste;
		List<Object> args = new ArrayList<>(requete == null ? List.of() : arguments);
		String texte = requete == null ? "SELECT rowid FROM " + nom : cle == null ? sql : "SELECT * FROM (" + sql + ")";
		if (cle != null && valeur != null)
		{
			texte += " WHERE " + cle + " = ?";
			args.add(valeurJava(valeur));
		}
		if (cle != null)
			texte += " ORDER BY " + cle + (requete == null ? ", rowid" : "");
		else if (requete == null)
			texte += " ORDER BY rowid";
		try (Cursor c = lire(texte, args))
		{
			while (c.moveToNext())
				liste.add(requete == null ? (Object) c.getLong(0) : ligne(c));
		}
		return liste;
	}

	/** Loads a table's record by rowid or a query's row into the buffer and makes it current; false if it's gone. */
	public boolean charger(Object element)
	{
		Map<String, Object> ligne = null;
		if (element instanceof Long)
			try (Cursor c = lire("SELECT * FROM " + nom + " WHERE rowid = ?", Arrays.asList(element)))
			{
				if (c.moveToNext())
					ligne = ligne(c);
			}
		else
			ligne = (Map<String, Object>) element;
		if (ligne == null)
			return false;
		for (Map.Entry<String, Object> e : ligne.entrySet())
			mettre(e.getKey(), e.getValue());
		rowid = element instanceof Long ? (Long) element : -1;
		nouveau = false;
		return trouve = true;
	}

	private static Map<String, Object> ligne(Cursor c)
	{
		Map<String, Object> ligne = new LinkedHashMap<>();
		for (int i = 0; i < c.getColumnCount(); i++)
		{
			int type = c.getType(i);
			ligne.put(cle(c.getColumnName(i)), type == Cursor.FIELD_TYPE_NULL ? null : type == Cursor.FIELD_TYPE_INTEGER ? (Object) c.getLong(i) : type == Cursor.FIELD_TYPE_FLOAT ? (Object) c.getDouble(i) : c.getString(i));
		}
		return ligne;
	}

	/** Inserts the buffer (without the automatic id, which is filled back); the new record becomes current. */
	public boolean ajoute()
	{
		List<String> colonnes = new ArrayList<>(vides.keySet());
		colonnes.remove(auto);
		String marques = String.join(", ", java.util.Collections.nCopies(colonnes.size(), "?"));
		long id = ecrire("INSERT INTO " + nom + " (" + String.join(", ", colonnes) + ") VALUES (" + marques + ")", valeurs(colonnes), true);
		if (auto != null)
			mettre(auto, id);
		rowid = id;
		nouveau = false;
		return true;
	}

	/** Writes the buffer over the current record. */
	public boolean modifie()
	{
		List<String> colonnes = new ArrayList<>(vides.keySet());
		colonnes.remove(auto);
		List<Object> valeurs = valeurs(colonnes);
		valeurs.add(courant());
		ecrire("UPDATE " + nom + " SET " + String.join(" = ?, ", colonnes) + " = ? WHERE rowid = ?", valeurs, false);
		return true;
	}

	/** Deletes the current record. */
	public boolean supprime()
	{
		ecrire("DELETE FROM " + nom + " WHERE rowid = ?", Arrays.asList(courant()), false);
		rowid = -1;
		return true;
	}

	private long courant()
	{
		if (rowid < 0)
			throw new SQLException("Aucun enregistrement en cours dans " + nom);
		return rowid;
	}

	private List<Object> valeurs(List<String> colonnes)
	{
		List<Object> valeurs = new ArrayList<>();
		for (String colonne : colonnes)
			valeurs.add(valeurJava(getRubriqueSansCasseNiAccent(colonne)));
		return valeurs;
	}

	/** Prepares a query's run: its SQL from the tree, its parameters bound in the order of their names. */
	public void executer(WDObjet[] parametres) throws WDInvalidSQLException
	{
		if (arbre == null)
			arbre = requete.initArbre();
		sql = arbre.getSQL();
		arguments = Arrays.asList(arbre.getArguments(parametres));
		rowid = -1;
		trouve = false;
	}

	private Cursor lire(String texte, List<Object> args)
	{
		return base.rawQueryWithFactory((db, pilote, table, q) -> {
			lier(q, args);
			return new SQLiteCursor(pilote, table, q);
		}, texte, null, null);
	}

	private long ecrire(String texte, List<Object> args, boolean insertion)
	{
		try (SQLiteStatement s = base.compileStatement(texte))
		{
			lier(s, args);
			long n = insertion ? s.executeInsert() : s.executeUpdateDelete();
			if (n < (insertion ? 0 : 1))
				throw new SQLException("Echec de l'ecriture dans " + nom);
			return n;
		}
	}

	private static void lier(SQLiteProgram p, List<Object> args)
	{
		for (int i = 1; i <= args.size(); i++)
		{
			Object v = valeurJava(args.get(i - 1));
			if (v == null)
				p.bindNull(i);
			else if (v instanceof Boolean)
				p.bindLong(i, (Boolean) v ? 1 : 0);
			else if (v instanceof Long)
				p.bindLong(i, (Long) v);
			else if (v instanceof Number)
				p.bindDouble(i, ((Number) v).doubleValue());
			else
				p.bindString(i, v.toString());
		}
	}
}
