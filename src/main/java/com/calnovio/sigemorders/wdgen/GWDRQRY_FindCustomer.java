/*
 * Describes the customer search query as a tree the runtime can walk. initArbre builds SELECT,
 * FROM, WHERE, ORDER BY and LIMIT clause objects over the Persona file, and getCodeSQLOriginal
 * returns the same query as SQL text. The WHERE tree nests three LIKE tests under two OR nodes,
 * all fed by one pSearch parameter. getNomFichier and getAliasFichier answer for file index 0
 * only, while the WDR name and raw resource ID identify the stored query definition.
 */
package com.calnovio.sigemorders.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_FindCustomer extends WDDescRequeteWDR
{
	public Requete initArbre()throws WDInvalidSQLException
	{
		// Selects five Persona columns, each keeping its own name as its alias: PersonaID,
		// CodigoInterno, RazonSocial, Ruc and IDServidor, in that order.
		Select xSelect1 = new Select();
		xSelect1.setType(1);
		Rubrique xRubrique1 = new Rubrique();
		xRubrique1.setNom("PersonaID");
		xRubrique1.setAlias("PersonaID");
		xRubrique1.setNomFichier("Persona");
		xRubrique1.setAliasFichier("Persona");
		xSelect1.ajouterElement(xRubrique1);
		Rubrique xRubrique2 = new Rubrique();
		xRubrique2.setNom("CodigoInterno");
		xRubrique2.setAlias("CodigoInterno");
		xRubrique2.setNomFichier("Persona");
		xRubrique2.setAliasFichier("Persona");
		xSelect1.ajouterElement(xRubrique2);
		Rubrique xRubrique3 = new Rubrique();
		xRubrique3.setNom("RazonSocial");
		xRubrique3.setAlias("RazonSocial");
		xRubrique3.setNomFichier("Persona");
		xRubrique3.setAliasFichier("Persona");
		xSelect1.ajouterElement(xRubrique3);
		Rubrique xRubrique4 = new Rubrique();
		xRubrique4.setNom("Ruc");
		xRubrique4.setAlias("Ruc");
		xRubrique4.setNomFichier("Persona");
		xRubrique4.setAliasFichier("Persona");
		xSelect1.ajouterElement(xRubrique4);
		Rubrique xRubrique5 = new Rubrique();
		xRubrique5.setNom("IDServidor");
		xRubrique5.setAlias("IDServidor");
		xRubrique5.setNomFichier("Persona");
		xRubrique5.setAliasFichier("Persona");
		xSelect1.ajouterElement(xRubrique5);
		
		From xFrom1 = new From();
		Fichier xFichier1 = new Fichier();
		xFichier1.setNom("Persona");
		xFichier1.setAlias("Persona");
		xFrom1.ajouterElement(xFichier1);
		
		// Clauses are added in SQL order: SELECT and FROM here, then WHERE, ORDER BY and LIMIT
		// further down.
		Requete xRequete1 = new Requete(1);
		xRequete1.ajouterClause(xSelect1);
		xRequete1.ajouterClause(xFrom1);
		
		// Top OR node; its text spans all three tests, and it takes the inner OR node and the Ruc
		// test as children, giving (CodigoInterno OR RazonSocial) OR Ruc.
		Expression xExpression2 = new Expression(25, "OR", "Persona.CodigoInterno LIKE %{pSearch}%\r\n\tOR\tPersona.RazonSocial LIKE %{pSearch}%\r\n\tOR\tPersona.Ruc LIKE %{pSearch}%");
		
		// Inner OR node that holds the CodigoInterno and RazonSocial tests; its text covers only
		// those two.
		Expression xExpression3 = new Expression(25, "OR", "Persona.CodigoInterno LIKE %{pSearch}%\r\n\tOR\tPersona.RazonSocial LIKE %{pSearch}%");
		
		// Every LIKE test carries the same options: the contains flag is "1", and the
		// case-sensitive, starts-with, ends-with and NOT LIKE flags are "0". So with pSearch =
		// "12", a row whose Ruc holds "8012345" matches even when its other two fields do not.
		Expression xExpression1 = new Expression(32, "LIKE", "Persona.CodigoInterno LIKE %{pSearch}%");
		xExpression1.ajouterOption(EWDOptionRequete.LIKE_CASE_SENSITIVE, "0");
		xExpression1.ajouterOption(EWDOptionRequete.LIKE_COMMENCE_PAR, "0");
		xExpression1.ajouterOption(EWDOptionRequete.LIKE_CONTIENT, "1");
		xExpression1.ajouterOption(EWDOptionRequete.LIKE_FINI_PAR, "0");
		xExpression1.ajouterOption(EWDOptionRequete.NOT_LIKE, "0");
		xExpression1.ajouterOption(EWDOptionRequete.LIKE_CARACT_ECHAP, "92");
		Rubrique xRubrique6 = new Rubrique();
		xRubrique6.setNom("Persona.CodigoInterno");
		xRubrique6.setAlias("CodigoInterno");
		xRubrique6.setNomFichier("Persona");
		xRubrique6.setAliasFichier("Persona");
		xExpression1.ajouterElement(xRubrique6);
		// Each test gets its own Parametre object, all named pSearch, which matches the single
		// pSearch#0 used three times in the SQL text.
		Parametre xParametre1 = new Parametre();
		xParametre1.setNom("pSearch");
		xExpression1.ajouterElement(xParametre1);
		xExpression3.ajouterElement(xExpression1);
		
		Expression xExpression4 = new Expression(32, "LIKE", "Persona.RazonSocial LIKE %{pSearch}%");
		xExpression4.ajouterOption(EWDOptionRequete.LIKE_CASE_SENSITIVE, "0");
		xExpression4.ajouterOption(EWDOptionRequete.LIKE_COMMENCE_PAR, "0");
		xExpression4.ajouterOption(EWDOptionRequete.LIKE_CONTIENT, "1");
		xExpression4.ajouterOption(EWDOptionRequete.LIKE_FINI_PAR, "0");
		xExpression4.ajouterOption(EWDOptionRequete.NOT_LIKE, "0");
		xExpression4.ajouterOption(EWDOptionRequete.LIKE_CARACT_ECHAP, "92");
		Rubrique xRubrique7 = new Rubrique();
		xRubrique7.setNom("Persona.RazonSocial");
		xRubrique7.setAlias("RazonSocial");
		xRubrique7.setNomFichier("Persona");
		xRubrique7.setAliasFichier("Persona");
		xExpression4.ajouterElement(xRubrique7);
		Parametre xParametre2 = new Parametre();
		xParametre2.setNom("pSearch");
		xExpression4.ajouterElement(xParametre2);
		xExpression3.ajouterElement(xExpression4);
		// The inner OR node is attached to the top node once both of its LIKE tests are in place.
		xExpression2.ajouterElement(xExpression3);
		
		Expression xExpression5 = new Expression(32, "LIKE", "Persona.Ruc LIKE %{pSearch}%");
		xExpression5.ajouterOption(EWDOptionRequete.LIKE_CASE_SENSITIVE, "0");
		xExpression5.ajouterOption(EWDOptionRequete.LIKE_COMMENCE_PAR, "0");
		xExpression5.ajouterOption(EWDOptionRequete.LIKE_CONTIENT, "1");
		xExpression5.ajouterOption(EWDOptionRequete.LIKE_FINI_PAR, "0");
		xExpression5.ajouterOption(EWDOptionRequete.NOT_LIKE, "0");
		xExpression5.ajouterOption(EWDOptionRequete.LIKE_CARACT_ECHAP, "92");
		Rubrique xRubrique8 = new Rubrique();
		xRubrique8.setNom("Persona.Ruc");
		xRubrique8.setAlias("Ruc");
		xRubrique8.setNomFichier("Persona");
		xRubrique8.setAliasFichier("Persona");
		xExpression5.ajouterElement(xRubrique8);
		Parametre xParametre3 = new Parametre();
		xParametre3.setNom("pSearch");
		xExpression5.ajouterElement(xParametre3);
		xExpression2.ajouterElement(xExpression5);
		
		Where xWhere1 = new Where();
		xWhere1.ajouterElement(xExpression2);
		xRequete1.ajouterClause(xWhere1);
		
		// All three sort keys use TRI "0", and the SQL text sorts each one ASC. Their INDEX_RUB
		// values 1, 2 and 3 line up with the zero-based positions of CodigoInterno, RazonSocial
		// and Ruc in the select list, where PersonaID is position 0.
		OrderBy xOrderBy1 = new OrderBy();
		Rubrique xRubrique9 = new Rubrique();
		xRubrique9.setNom("CodigoInterno");
		xRubrique9.setAlias("CodigoInterno");
		xRubrique9.setNomFichier("Persona");
		xRubrique9.setAliasFichier("Persona");
		xRubrique9.ajouterOption(EWDOptionRequete.TRI, "0");
		xRubrique9.ajouterOption(EWDOptionRequete.INDEX_RUB, "1");
		xOrderBy1.ajouterElement(xRubrique9);
		Rubrique xRubrique10 = new Rubrique();
		xRubrique10.setNom("RazonSocial");
		xRubrique10.setAlias("RazonSocial");
		xRubrique10.setNomFichier("Persona");
		xRubrique10.setAliasFichier("Persona");
		xRubrique10.ajouterOption(EWDOptionRequete.TRI, "0");
		xRubrique10.ajouterOption(EWDOptionRequete.INDEX_RUB, "2");
		xOrderBy1.ajouterElement(xRubrique10);
		Rubrique xRubrique11 = new Rubrique();
		xRubrique11.setNom("Ruc");
		xRubrique11.setAlias("Ruc");
		xRubrique11.setNomFichier("Persona");
		xRubrique11.setAliasFichier("Persona");
		xRubrique11.ajouterOption(EWDOptionRequete.TRI, "0");
		xRubrique11.ajouterOption(EWDOptionRequete.INDEX_RUB, "3");
		xOrderBy1.ajouterElement(xRubrique11);
		xRequete1.ajouterClause(xOrderBy1);
		
		// Type, record count and offset are all 0, and the SQL text for this query carries no
		// LIMIT.
		Limit xLimit1 = new Limit();
		xLimit1.setType(0);
		xLimit1.setNbEnregs(0);
		xLimit1.setOffset(0);
		xRequete1.ajouterClause(xLimit1);
		
		return xRequete1;
	}
	
	/**
	 * Only index 0, the single Persona file in FROM, has an alias; any other index returns null.
	 */
	public String getAliasFichier(int pIndice)
	{
		switch(pIndice)
		{
			case 0 :
				return "Persona";
		}
		return null;
	}
	
	/**
	 * The same query as the tree, with the parameter written as pSearch#0 in all three LIKE tests
	 * and the sort order spelled out as ASC.
	 */
	public String getCodeSQLOriginal()
	{
		return " SELECT  Persona.PersonaID AS PersonaID,\t Persona.CodigoInterno AS CodigoInterno,\t Persona.RazonSocial AS RazonSocial,\t Persona.Ruc AS Ruc,\t Persona.IDServidor AS IDServidor  FROM  Persona  WHERE   Persona.CodigoInterno LIKE %{pSearch#0}% OR\tPersona.RazonSocial LIKE %{pSearch#0}% OR\tPersona.Ruc LIKE %{pSearch#0}%  ORDER BY  CodigoInterno ASC,\t RazonSocial ASC,\t Ruc ASC";
	}
	/**
	 * Raw resource ID of the stored query file, whose base name getNomFichierWDR returns.
	 */
	public int getIdWDR()
	{
		return com.calnovio.sigemorders.R.raw.qry_findcustomer;
	}
	/**
	 * Like getAliasFichier, this knows only index 0 and returns null for any other index.
	 */
	public String getNomFichier(int pIndice)
	{
		switch(pIndice)
		{
			case 0 :
				return "Persona";
		}
		return null;
	}
	public String getNomFichierWDR()
	{
		return "qry_findcustomer";
	}
	public String getNomLogique()
	{
		return "QRY_FindCustomer";
	}
}
