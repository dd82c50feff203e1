/*
 * Describes a product search over the Articulo table for the query framework. It hands back the
 * compiled query's raw resource id, the table names, the SQL text, and a tree that initArbre
 * builds to mirror that SQL. initArbre assembles the tree in SQL order: a select list of five
 * columns, FROM Articulo, a WHERE that ORs two contains-style LIKE tests on code and description
 * against the one pSearch parameter, ORDER BY Descripcion, and then a limit clause. Table lookups
 * answer only index 0, because the query reads a single table.
 */
package com.calnovio.sigemorders.wdgen;

import com.calnovio.sigemorders.R;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_SearchProduct extends WDDescRequeteWDR
{
	@Override
	public int getIdWDR()
	{
		return R.raw.qry_searchproduct;
	}

	/**
	 * Only index 0 has a table, Articulo, the single table in FROM. Any other index falls through
	 * to null.
	 */
	@Override
	public String getNomFichier(int i)
	{
		switch (i)
		{
			case 0:
				return "Articulo";
			default:
				break;
		}
		return null;
	}

	/**
	 * Mirrors getNomFichier: the table is not renamed, so its alias equals its name, and every
	 * index but 0 returns null.
	 */
	@Override
	public String getAliasFichier(int i)
	{
		switch (i)
		{
			case 0:
				return "Articulo";
			default:
				break;
		}
		return null;
	}

	/**
	 * Both LIKE operands wrap pSearch in % on each side, so the text may match anywhere in the
	 * field; for example, pSearch "12" matches code "A123" or description "Box 12".
	 */
	@Override
	public String getCodeSQLOriginal()
	{
		return " SELECT  Articulo.ARTICULOID AS ARTICULOID,	 Articulo.ArticuloCodigo AS ArticuloCodigo,	 Articulo.Descripcion AS Descripcion,	 Articulo.Imagen AS Imagen,	 Articulo.CostoPromedio AS CostoPromedio  FROM  Articulo  WHERE   Articulo.ArticuloCodigo LIKE %{pSearch#0}% OR	Articulo.Descripcion LIKE %{pSearch#0}%  ORDER BY  Descripcion ASC";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		// Columns are added in the same order as the SQL select list, and the ORDER BY entry below
		// refers to Descripcion by its position in this order.
		Select select = new Select();
		select.setType(1);
		Rubrique rubriqueArticuloId = new Rubrique();
		rubriqueArticuloId.setNom("ARTICULOID");
		rubriqueArticuloId.setAlias("ARTICULOID");
		rubriqueArticuloId.setNomFichier("Articulo");
		rubriqueArticuloId.setAliasFichier("Articulo");
		select.ajouterElement(rubriqueArticuloId);
		Rubrique rubriqueArticuloCodigo = new Rubrique();
		rubriqueArticuloCodigo.setNom("ArticuloCodigo");
		rubriqueArticuloCodigo.setAlias("ArticuloCodigo");
		rubriqueArticuloCodigo.setNomFichier("Articulo");
		rubriqueArticuloCodigo.setAliasFichier("Articulo");
		select.ajouterElement(rubriqueArticuloCodigo);
		Rubrique rubriqueDescripcion = new Rubrique();
		rubriqueDescripcion.setNom("Descripcion");
		rubriqueDescripcion.setAlias("Descripcion");
		rubriqueDescripcion.setNomFichier("Articulo");
		rubriqueDescripcion.setAliasFichier("Articulo");
		select.ajouterElement(rubriqueDescripcion);
		Rubrique rubriqueImagen = new Rubrique();
		rubriqueImagen.setNom("Imagen");
		rubriqueImagen.setAlias("Imagen");
		rubriqueImagen.setNomFichier("Articulo");
		rubriqueImagen.setAliasFichier("Articulo");
		select.ajouterElement(rubriqueImagen);
		Rubrique rubriqueCostoPromedio = new Rubrique();
		rubriqueCostoPromedio.setNom("CostoPromedio");
		rubriqueCostoPromedio.setAlias("CostoPromedio");
		rubriqueCostoPromedio.setNomFichier("Articulo");
		rubriqueCostoPromedio.setAliasFichier("Articulo");
		select.ajouterElement(rubriqueCostoPromedio);


		From from = new From();
		Fichier fichierArticulo = new Fichier();
		fichierArticulo.setNom("Articulo");
		fichierArticulo.setAlias("Articulo");
		from.ajouterElement(fichierArticulo);

		// Clauses are appended in SQL order, and this Requete is returned as the root of the tree.
		Requete decl_requete = new Requete(1);
		decl_requete.ajouterClause(select);
		decl_requete.ajouterClause(from);


		// The OR node takes its two LIKE children as elements. Its text is the whole WHERE
		// condition, while each child carries only its own test.
		Expression expressionOr = new Expression(25,"OR","Articulo.ArticuloCodigo LIKE %{pSearch}%\r\n\tOR\tArticulo.Descripcion LIKE %{pSearch}%");

		Expression expressionLikeCodigo = new Expression(32,"LIKE","Articulo.ArticuloCodigo LIKE %{pSearch}%");
		// Of the LIKE variants, only LIKE_CONTIENT is set to 1, which fits the %...% pattern
		// around pSearch; the starts-with, ends-with and NOT variants stay at 0.
		expressionLikeCodigo.ajouterOption(EWDOptionRequete.LIKE_CASE_SENSITIVE,"0");
		expressionLikeCodigo.ajouterOption(EWDOptionRequete.LIKE_COMMENCE_PAR,"0");
		expressionLikeCodigo.ajouterOption(EWDOptionRequete.LIKE_CONTIENT,"1");
		expressionLikeCodigo.ajouterOption(EWDOptionRequete.LIKE_FINI_PAR,"0");
		expressionLikeCodigo.ajouterOption(EWDOptionRequete.NOT_LIKE,"0");
		expressionLikeCodigo.ajouterOption(EWDOptionRequete.LIKE_CARACT_ECHAP,"92");


		// Condition fields use the table-qualified name as written in the WHERE text, unlike the
		// select-list fields, with the bare column as alias.
		Rubrique rubriqueCondCodigo =new Rubrique();
		rubriqueCondCodigo.setNom("Articulo.ArticuloCodigo");
		rubriqueCondCodigo.setAlias("ArticuloCodigo");
		rubriqueCondCodigo.setNomFichier("Articulo");
		rubriqueCondCodigo.setAliasFichier("Articulo");
		expressionLikeCodigo.ajouterElement(rubriqueCondCodigo);

		// Each LIKE gets its own Parametre node, but both carry the name pSearch, so one supplied
		// value drives both tests.
		Parametre parametreSearchCodigo = new Parametre();
		parametreSearchCodigo.setNom("pSearch");
		expressionLikeCodigo.ajouterElement(parametreSearchCodigo);
		expressionOr.ajouterElement(expressionLikeCodigo);

		// Takes the same options as the code test, so both columns are searched the same way.
		Expression expressionLikeDescripcion = new Expression(32,"LIKE","Articulo.Descripcion LIKE %{pSearch}%");
		expressionLikeDescripcion.ajouterOption(EWDOptionRequete.LIKE_CASE_SENSITIVE,"0");
		expressionLikeDescripcion.ajouterOption(EWDOptionRequete.LIKE_COMMENCE_PAR,"0");
		expressionLikeDescripcion.ajouterOption(EWDOptionRequete.LIKE_CONTIENT,"1");
		expressionLikeDescripcion.ajouterOption(EWDOptionRequete.LIKE_FINI_PAR,"0");
		expressionLikeDescripcion.ajouterOption(EWDOptionRequete.NOT_LIKE,"0");
		expressionLikeDescripcion.ajouterOption(EWDOptionRequete.LIKE_CARACT_ECHAP,"92");


		Rubrique rubriqueCondDescripcion =new Rubrique();
		rubriqueCondDescripcion.setNom("Articulo.Descripcion");
		rubriqueCondDescripcion.setAlias("Descripcion");
		rubriqueCondDescripcion.setNomFichier("Articulo");
		rubriqueCondDescripcion.setAliasFichier("Articulo");
		expressionLikeDescripcion.ajouterElement(rubriqueCondDescripcion);

		Parametre parametreSearchDescripcion = new Parametre();
		parametreSearchDescripcion.setNom("pSearch");
		expressionLikeDescripcion.ajouterElement(parametreSearchDescripcion);
		expressionOr.ajouterElement(expressionLikeDescripcion);

		Where where = new Where();
		where.ajouterElement(expressionOr);
		decl_requete.ajouterClause(where);

		OrderBy orderBy = new OrderBy();
		Rubrique rubriqueTriDescripcion = new Rubrique();
		rubriqueTriDescripcion.setNom("Descripcion");
		rubriqueTriDescripcion.setAlias("Descripcion");
		rubriqueTriDescripcion.setNomFichier("Articulo");
		rubriqueTriDescripcion.setAliasFichier("Articulo");
		rubriqueTriDescripcion.ajouterOption(EWDOptionRequete.TRI,"0");
		// The value 2 matches Descripcion's zero-based place in the select list: ARTICULOID 0,
		// ArticuloCodigo 1, Descripcion 2.
		rubriqueTriDescripcion.ajouterOption(EWDOptionRequete.INDEX_RUB,"2");
		orderBy.ajouterElement(rubriqueTriDescripcion);
		decl_requete.ajouterClause(orderBy);

		// The SQL text has no LIMIT, yet this clause is still added, with its record count and
		// offset both 0.
		Limit limit = new Limit();
		limit.setType(0);
		limit.setNbEnregs(0);
		limit.setOffset(0);
		decl_requete.ajouterClause(limit);
		return decl_requete;
	}

	/**
	 * Bare name of the compiled query resource, the same one getIdWDR returns as
	 * R.raw.qry_searchproduct.
	 */
	@Override
	public String getNomFichierWDR()
	{
		return "qry_searchproduct";
	}

	@Override
	public String getNomLogique()
	{
		return "QRY_SearchProduct";
	}
}
