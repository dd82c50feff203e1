// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: a query, described by the tree that runs as SQL.
package fr.pcsoft.wdjava.database.hf.requete.parsing;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import fr.pcsoft.wdjava.core.WDObjet;

public abstract class WDDescRequeteWDR
{
	public abstract Requete initArbre() throws WDInvalidSQLException;

	public abstract int getIdWDR();

	public abstract String getNomFichier(int indice);

	public abstract String getAliasFichier(int indice);

	/** The query's text as written; kept for reference, the tree is what runs. */
	public abstract String getCodeSQLOriginal();

	public abstract String getNomFichierWDR();

	public abstract String getNomLogique();

	/** A node of the tree: its children, options and names, and its SQL text. */
	public static class Noeud
	{
		final List<Noeud> elements = new ArrayList<>();
		final Map<EWDOptionRequete, String> options = new EnumMap<>(EWDOptionRequete.class);
		String nom, alias;

		public void ajouterElement(Noeud element)
		{
			elements.add(element);
		}

		public void ajouterOption(EWDOptionRequete option, String valeur)
		{
			options.put(option, valeur);
		}

		public void setNom(String nom)
		{
			this.nom = nom;
		}

		public void setAlias(String alias)
		{
			this.alias = alias;
		}

		boolean option(EWDOptionRequete option)
		{
			return "1".equals(options.get(option));
		}

		String sql(Requete requete)
		{
			return nom;
		}

		String liste(Requete requete, String separateur, String debut, String fin)
		{
			return elements.stream().map(e -> e.sql(requete)).collect(Collectors.joining(separateur, debut, fin));
		}
	}

	public static class Select extends Noeud
	{
		public void setType(int type)
		{
		}

		@Override
		String sql(Requete requete)
		{
			return elements.stream().map(e -> e.sql(requete) + (e.alias == null ? "" : " AS " + e.alias)).collect(Collectors.joining(", ", "SELECT ", ""));
		}
	}

	public static class Rubrique extends Noeud
	{
		private String aliasFichier;

		public void setNomFichier(String nomFichier)
		{
		}

		public void setAliasFichier(String aliasFichier)
		{
			this.aliasFichier = aliasFichier;
		}

		/** The column, qualified by its file unless its name already is. */
		@Override
		String sql(Requete requete)
		{
			return nom.contains(".") || aliasFichier == null ? nom : aliasFichier + "." + nom;
		}
	}

	public static class From extends Noeud
	{
		@Override
		String sql(Requete requete)
		{
			return liste(requete, ", ", " FROM ", "");
		}
	}

	public static class Fichier extends Noeud
	{
		@Override
		String sql(Requete requete)
		{
			return alias == null ? nom : nom + " AS " + alias;
		}
	}

	public static class Where extends Noeud
	{
		@Override
		String sql(Requete requete)
		{
			return liste(requete, " AND ", " WHERE ", "");
		}
	}

	public static class OrderBy extends Noeud
	{
		@Override
		String sql(Requete requete)
		{
			return elements.isEmpty() ? "" : elements.stream().map(e -> (e.alias == null ? e.sql(requete) : e.alias) + ("1".equals(e.options.get(EWDOptionRequete.TRI)) ? " DESC" : " ASC")).collect(Collectors.joining(", ", " ORDER BY ", ""));
		}
	}

	public static class Limit extends Noeud
	{
		private int nbEnregs, offset;

		public void setType(int type)
		{
		}

		public void setNbEnregs(int nbEnregs)
		{
			this.nbEnregs = nbEnregs;
		}

		public void setOffset(int offset)
		{
			this.offset = offset;
		}

		@Override
		String sql(Requete requete)
		{
			return nbEnregs > 0 ? " LIMIT " + nbEnregs + " OFFSET " + offset : "";
		}
	}

	/** A parameter, bound by name when the query runs. */
	public static class Parametre extends Noeud
	{
		@Override
		String sql(Requete requete)
		{
			return requete.lier(nom);
		}
	}

	/** An operator over its children: LIKE (column, parameter) with its options, or a binary one such as OR, AND. */
	public static class Expression extends Noeud
	{
		private final String operateur;

		public Expression(int type, String operateur, String texte)
		{
			this.operateur = operateur;
		}

		@Override
		String sql(Requete requete)
		{
			if (!"LIKE".equalsIgnoreCase(operateur))
				return liste(requete, " " + operateur + " ", "(", ")");
			boolean casse = option(EWDOptionRequete.LIKE_CASE_SENSITIVE);
			String colonne = elements.get(0).sql(requete);
			requete.like = this;
			String valeur = elements.get(1).sql(requete);
			requete.like = null;
			char echap = echappement();
			return (casse ? colonne : "LOWER(" + colonne + ")") + (option(EWDOptionRequete.NOT_LIKE) ? " NOT LIKE " : " LIKE ") + (casse ? valeur : "LOWER(" + valeur + ")") + (echap > 0 ? " ESCAPE '" + echap + "'" : "");
		}

		private char echappement()
		{
			String e = options.get(EWDOptionRequete.LIKE_CARACT_ECHAP);
			return e == null ? 0 : (char) Integer.parseInt(e.trim());
		}

		/** The pattern of a searched value: its wildcards escaped, then % placed as the options say. */
		Object motif(Object valeur)
		{
			String s = WDObjet.texte(valeur), c = String.valueOf(echappement());
			if (echappement() > 0)
				s = s.replace(c, c + c).replace("%", c + "%").replace("_", c + "_");
			return option(EWDOptionRequete.LIKE_CONTIENT) ? "%" + s + "%" : option(EWDOptionRequete.LIKE_COMMENCE_PAR) ? s + "%" : option(EWDOptionRequete.LIKE_FINI_PAR) ? "%" + s : s;
		}
	}

	/** The whole tree: its clauses in SQL order, and the parameters met while writing its SQL. */
	public static class Requete
	{
		private final List<Noeud> clauses = new ArrayList<>();
		private final List<String> liaisons = new ArrayList<>();
		private final List<Expression> motifs = new ArrayList<>();
		private Expression like;
		private String sql;

		public Requete(int type)
		{
		}

		public void ajouterClause(Noeud clause)
		{
			clauses.add(clause);
		}

		String lier(String nom)
		{
			liaisons.add(nom.toLowerCase());
			motifs.add(like);
			return "?";
		}

		public String getSQL()
		{
			if (sql == null)
				sql = clauses.stream().map(c -> c.sql(this)).collect(Collectors.joining()).trim();
			return sql;
		}

		/** The value of each "?" of the SQL; parameters are given in the order of their distinct names. */
		public Object[] getArguments(WDObjet[] parametres)
		{
			getSQL();
			List<String> noms = liaisons.stream().distinct().collect(Collectors.toList());
			Object[] arguments = new Object[liaisons.size()];
			for (int i = 0; i < arguments.length; i++)
			{
				int k = noms.indexOf(liaisons.get(i));
				Object v = parametres != null && k < parametres.length ? WDObjet.valeurJava(parametres[k]) : null;
				arguments[i] = motifs.get(i) == null ? v : motifs.get(i).motif(v);
			}
			return arguments;
		}
	}
}
