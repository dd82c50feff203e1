CREATE TABLE IF NOT EXISTS articulo (articuloid INTEGER, articulocodigo TEXT, descripcion TEXT, codigobarra TEXT, costopromedio REAL, imagen TEXT);
CREATE TABLE IF NOT EXISTS persona (personaid INTEGER PRIMARY KEY AUTOINCREMENT, idservidor INTEGER, codigointerno TEXT, nombre TEXT, apellido TEXT, ruc TEXT, razonsocial TEXT, telefono TEXT, direccion TEXT);
CREATE TABLE IF NOT EXISTS venta (ventaid INTEGER PRIMARY KEY AUTOINCREMENT, numerodocumento INTEGER, fechadocumento TEXT, personaid INTEGER, totalimporte REAL, codigointerno TEXT, ventaservidor INTEGER);
CREATE TABLE IF NOT EXISTS venta_detalle (ventaid INTEGER, articulocodigo TEXT, descipcionarticulo TEXT, cantidad REAL, preciounitario REAL);
