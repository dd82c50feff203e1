// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: the checked exception that a query's initArbre declares.
package fr.pcsoft.wdjava.database.hf.requete.parsing;

public class WDInvalidSQLException extends Exception
{
}
